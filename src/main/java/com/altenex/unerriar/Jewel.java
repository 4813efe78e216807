/*
 * Models one tile of a match-three board of 8 columns by 10 rows, drawn as a Slider that shares
 * one scaled bitmap per tile type. loadJewelBitmaps must run before anything else here, because
 * the constructor, computeX and computeY all read jewelBitmaps. createBoard fills a board with
 * random types and places each tile at the pixel position of its cell. findMatches walks outward
 * from one tile with collectChain to gather every line of three or more equal types through it.
 * moveTo animates a tile to the pixel position of another cell.
 */
package com.altenex.unerriar;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import app.ui.game.Scene;
import app.ui.game.Slider;
import app.ui.game.SliderHost;
import app.ui.game.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import kreatiffchik.tvoibatia.batlookiv.R;

public class Jewel extends Slider {
    /**
     * Type ids are consecutive from 0, so each one is also an index into jewelDrawables and
     * jewelBitmaps.
     */
    public static int TYPE_0 = 0;
    public static int TYPE_1 = TYPE_0+1;
    public static int TYPE_2 = TYPE_1+1;
    public static int TYPE_3 = TYPE_2+1;
    public static int TYPE_4 = TYPE_3+1;
    public static int TYPE_5 = TYPE_4+1;

    static final int[] jewelDrawables = {
            R.drawable.jewel1,
            R.drawable.jewel2,
            R.drawable.jewel3,
            R.drawable.jewel4,
            R.drawable.jewel5,
            R.drawable.jewel_time
    };

    /**
     * Filled by loadJewelBitmaps; until then every entry is null and any layout or construction
     * fails.
     */
    static SliderHost[] jewelBitmaps = new SliderHost[jewelDrawables.length];

    public int type;
    public int row;
    public int col;
    Scene gameField;
    public boolean selected=false;

    public Jewel(Scene gameField, int type, int col, int row) {
        super(jewelBitmaps[type].getBitmap(), computeX(gameField, col), computeY(gameField, row), gameField, true);
        this.gameField = gameField;
        this.type = type;
        this.col = col;
        this.row = row;
    }

    public static int computeX(Scene gameField, int col){
        float MARG =   (float) gameField.getWidth()/gameField.getHeight()*0.18f;
        return ((int) (jewelBitmaps[0].getWidth()/2 +col*(jewelBitmaps[0].getWidth()+gameField.getWidth()*0.01f)+MARG*(gameField.getWidth())));
    }


    /**
     * The same width is given to every type, so slot 0 can stand in for all of them in computeX
     * and computeY. With a 1080 by 1920 scene, MARG is 0.10125 and jewelWidth is (1080 - 218.7) /
     * 8 - 10.8, which truncates to 96.
     */
    public static void loadJewelBitmaps(Scene game){
        float MARG =   (float) game.getWidth()/game.getHeight()*0.18f;
        int jewelWidth = (int) ((game.getWidth()-(MARG*game.getWidth()*2))/8-game.getWidth()*0.01f);
        jewelBitmaps[TYPE_0] = new SliderHost(BitmapFactory.decodeResource(game.getResources(), jewelDrawables[TYPE_0]),jewelWidth);
        jewelBitmaps[TYPE_1] = new SliderHost(BitmapFactory.decodeResource(game.getResources(), jewelDrawables[TYPE_1]),jewelWidth);
        jewelBitmaps[TYPE_2] = new SliderHost(BitmapFactory.decodeResource(game.getResources(), jewelDrawables[TYPE_2]),jewelWidth);
        jewelBitmaps[TYPE_3] = new SliderHost(BitmapFactory.decodeResource(game.getResources(), jewelDrawables[TYPE_3]),jewelWidth);
        jewelBitmaps[TYPE_4] = new SliderHost(BitmapFactory.decodeResource(game.getResources(), jewelDrawables[TYPE_4]),jewelWidth);
        // The last type is the only one built with the extra arguments 1, 14 and 400.
        jewelBitmaps[TYPE_5] = new SliderHost(BitmapFactory.decodeResource(game.getResources(), jewelDrawables[TYPE_5]),jewelWidth,1,14,400);
    }

    /**
     * The board must be at least 8 by 10. It is refilled in place, and earlier entries are
     * replaced.
     */
    public static void createBoard(Scene gameField, Jewel[][] board){
        for(int col=0; col<8; col++){
            for(int row=0; row<10; row++){
                board[col][row] = new Jewel(gameField, randomJewelType(), col, row);
                board[col][row].posX = computeX(gameField, col);
                board[col][row].posY = computeY(gameField, row);
                board[col][row].notifyPosition(0.5f,0.5f);
            }
        }
    }

    /**
     * Rows are spaced by tile height plus 1% of the scene width, and they start 0.3 + 0.6 of the
     * scene height down.
     */
    public static int computeY(Scene gameField, int row){
        return ((int) (jewelBitmaps[0].getHeight()/2 +row*(jewelBitmaps[0].getHeight()+gameField.getWidth()*0.01f)+gameField.getHeight()*0.3f + gameField.getHeight()*0.6f));
    }

    /**
     * Positions derive from the scene's current width and height, so this re-reads both for every
     * cell without animating.
     */
    public static void updateBoardPositions(Scene gameField, Jewel[][] board){
        for(int col=0; col<8; col++){
            for(int row=0; row<10; row++){
                board[col][row].posX = computeX(gameField, col);
                board[col][row].posY = computeY(gameField, row);
            }
        }
    }

    /**
     * When TYPE_5 is drawn, it is redrawn with chance 0.7, and the redraw may give TYPE_5 again.
     * Its overall chance is 1/6 * 0.3 + 1/6 * 0.7 * 1/6, about 0.069, against about 0.186 for each
     * other type.
     */
    public static int randomJewelType(){
        int type = (int) (Math.random()*jewelBitmaps.length);
        if(type==Jewel.TYPE_5 && Math.random() > 0.3f){
            type = (int) (Math.random()*jewelBitmaps.length);
        }
        return type;
    }

    public List<Jewel> findMatches(Jewel[][] gem){

        List<Jewel> matches = new ArrayList<>();
        List<Jewel> upMatches = collectChain(gem, 0);
        List<Jewel> downMatches = collectChain(gem, 2);
        // collectChain always puts this tile first, so removing index 0 leaves only the
        // neighbours. The line length is then up + down + 1.
        upMatches.remove(0);
        downMatches.remove(0);
        if(upMatches.size() + downMatches.size() +1 >= 3){
            matches.addAll(upMatches);
            matches.addAll(downMatches);
        }
        List<Jewel> leftMatches = collectChain(gem, 3);
        List<Jewel> rightMatches = collectChain(gem, 1);
        leftMatches.remove(0);
        rightMatches.remove(0);
        if(leftMatches.size() + rightMatches.size() +1 >= 3){
            matches.addAll(leftMatches);
            matches.addAll(rightMatches);
        }
        // This tile is added once at the end, even when it completes both a vertical and a
        // horizontal line. The result is empty when neither line reaches 3.
        if(!matches.isEmpty()){
            matches.add(this);
        }
        return matches;
    }

    // Directions: 0 = previous row, 1 = next column, 2 = next row, 3 = previous column.
    public List<Jewel> collectChain(Jewel[][] gem, int direction){
        // Each call adds its own tile and then the chain of the next tile in the same direction.
        // It stops at the grid edge or at the first different type. A direction outside 0 to 3
        // returns only this tile.
        List<Jewel> matches = new ArrayList<>();
        matches.add(this);
        if(direction==0){
            if(row<=0){
                return matches;
            } else if(gem[col][row-1].type != type){
                return matches;
            }else{
                matches.addAll(gem[col][row-1].collectChain(gem, direction));
            }
        } else if(direction == 1){
            if(col>=gem.length-1){
                return matches;
            } else if(gem[col+1][row].type!=type){
                return matches;
            } else {
                matches.addAll(gem[col+1][row].collectChain(gem, direction));
            }
        }  else if(direction == 2){
            if(row>=gem[0].length-1){
                return matches;
            } else if(gem[col][row+1].type!=type){
                return matches;
            } else {
                matches.addAll(gem[col][row+1].collectChain(gem, direction));
            }
        } else if(direction == 3){
            if(col<=0){
                return matches;
            } else if(gem[col-1][row].type!=type){
                return matches;
            } else {
                matches.addAll(gem[col-1][row].collectChain(gem, direction));
            }
        }
        return matches;
    }

    /**
     * Runs with an empty completion callback.
     */
    public void moveTo(int col, int row){
        animateTo(computeX(gameField, col), computeY(gameField, row), gameField.getHeight()*0.01f, () -> {

        });
    }

    public void moveTo(int col, int row, ValueAnimator.DoneCallback dc){
        animateTo(computeX(gameField, col), computeY(gameField, row), gameField.getHeight()*0.01f, dc);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }
}
