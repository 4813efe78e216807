package com.altenex.unerriar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameFieldTest {
    private GameField game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(GameField.class).setup().get();
    }

    @Test
    public void drawsEveryJewelOfTheBoard() {
        List<RectF> drawn = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
                drawn.add(dst);
            }
        };
        ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0).draw(canvas);
        assertEquals(80, drawn.size());
        Jewel last = game.board[7][9];
        assertEquals(Jewel.computeX(game, 7), drawn.get(79).centerX(), 1.0f);
        assertEquals(Jewel.computeY(game, 9), last.posY, 0.0f);
        assertTrue(drawn.get(79).bottom <= game.getHeight());
    }

    @Test
    public void findsRunsOfThreeByColumnAndRowOnly() {
        for (int col = 0; col < 8; col++) {
            for (int row = 0; row < 10; row++) {
                game.board[col][row].type = (col + 2 * row) % 5; // no run anywhere
            }
        }
        Jewel[][] board = game.board;
        // a column run (rows 3-5 of column 2) and a row run (columns 2-4 of row 5) meeting at [2][5]
        for (Jewel jewel : new Jewel[] {board[2][3], board[2][4], board[2][5], board[3][5], board[4][5]}) {
            jewel.type = 9;
        }
        List<Jewel> matches = board[2][5].findMatches(board);
        assertEquals(5, matches.size());
        assertTrue(matches.contains(board[2][3]) && matches.contains(board[4][5]));
        assertEquals(3, board[2][3].findMatches(board).size());

        board[0][0].type = 7;
        board[1][0].type = 7;
        assertTrue(board[0][0].findMatches(board).isEmpty());
    }

    @Test
    public void moveToArrivesAndCallsBack() {
        Jewel jewel = game.board[0][0];
        int[] calls = {0};
        jewel.moveTo(2, 3, () -> calls[0]++);
        for (int frame = 0; frame < 500; frame++) {
            jewel.update();
        }
        assertEquals(1, calls[0]);
        assertEquals(Jewel.computeX(game, 2), jewel.posX, 0.0f);
        assertEquals(Jewel.computeY(game, 3), jewel.posY, 0.0f);
    }
}
