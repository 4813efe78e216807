package com.altenex.unerriar;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import app.ui.game.Scene;

/** The game screen: an 8x10 board of jewels, updated and drawn every frame. */
public class GameField extends Scene {
    final Jewel[][] board = new Jewel[8][10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cameraY = getHeight() * 0.6f;
        Jewel.loadJewelBitmaps(this);
        Jewel.createBoard(this, this.board);
        setContentView(new BoardView(this));
    }

    final class BoardView extends View {
        BoardView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Jewel[] column : GameField.this.board) {
                for (Jewel jewel : column) {
                    jewel.update();
                    jewel.draw(canvas);
                }
            }
            postInvalidateOnAnimation();
        }
    }
}
