/*
 * Runs a dots-and-boxes game on an 11-by-11 grid of dots (10 by 10 boxes), covering the loading
 * screen, the level picker, the computer opponent, capture animations and the end screens. paint()
 * does all per-frame work for the current state, and the computer's thinking is spread over many
 * frames through the turn field; keyPressed() moves the cursor and commits the player's lines.
 * Each dot is a Rect whose four flags record the lines leaving it. check() counts a box's sides
 * and assigns its owner, and Rect.drawLine() adds a line and passes the turn unless a box was
 * closed. Two boards are kept: rc_copy is the real position that is drawn and scored, while rc is
 * a working copy on which the computer plays out trial moves before it is restored from rc_copy.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen implements Const {

    Graphics g;
    boolean gg = false;
    /**
     * chooseLevel shows the level picker in paint() and sends the up, down and select keys to it;
     * imagesCreated turns true when the loading steps finish. forwardPass picks the scan direction
     * of the turn-10 chain search: boxes from (0, 0) first when true, from (9, 9) first when
     * false. optionPicked is set when level 4 draws its random option and is cleared by each line
     * the player commits; while it is set, a level-4 turn 11 falls back to option 0.
     */
    static boolean chooseLevel=false,imagesCreated = false, forwardPass = true, anim1, optionPicked,cts=true,gts=true;
    static Image bgselect, userman, bggreen;
    /**
     * sx picks the portrait layout and the figure used for the second player's boxes in two-player
     * play (type 0); the select key on the level picker sets it to 1.
     */
    int sx = 1;

    /**
     * type 1 is play against the computer, and type 0 alternates turns 0 and 7, both driven by
     * keyPressed(). closingX and closingY hold the box the computer last began closing, so its
     * next capture can wait for that box's animation.
     */
    int type, closingX, closingY, a11, a2, a3, a4;
    /**
     * creating is the loading step, advanced once per frame from 0 to 20 and shown as 5 * creating
     * per cent, so step 20 reads 100%. nulling drives the other loading display. misses counts
     * failed tries of the random safe-line search in turn 1.
     */
    int creating,nulling,canvaschange,misses = 0;
    /**
     * pickTries caps the level-4 random option draw at 20 draws and is zeroed after each draw.
     */
    int pickTries = 0;
    Random rnd;
    boolean awaitingCapture=false,computerScored=false;
    /**
     * cursor position
     */
    int cx, cy, select, lx1, ly1, lx, ly, turn;
    /**
     * rect
     */
    Rect[][] rc = new Rect[11][11];
    /**
     * rc_copy is the real board: the lines that count, box owners and capture animation state, and
     * it is what paint() draws and scores. rc is the board read by check() and checkmove(); it
     * mirrors rc_copy, except that turns 10 to 12 draw trial lines on rc alone and then copy
     * rc_copy back over it. Both are indexed [x][y] by dot, 0 to 10 on each axis.
     */
    Rect rc_copy[][] = new Rect[11][11];
    /**
     * Options found by the turn-10 chain search: ax and ay hold each option's box (its top-left
     * dot) and scr the number of boxes the chain it opens hands over. 200 marks an unused slot;
     * the forward pass fills at most the first 20 slots and the backward pass continues after
     * them, up to all 40.
     */
    int[] ax = new int[40], ay = new int[40], scr = new int[40];
    int chainInPlay;
    /**
     * ax1 and ay1 always move together and index the next free option slot. counters counts the
     * captures of the chain being played out, and at the end of a round it counts frames of delay.
     */
    int ax1, ay1, counters;
    /**
     * score variables
     */
    int oppscr, usrscr, closedBoxes, diff_x = 22, tot_x = 242, diff_y = 22, tot_y = 242, hx1, hx = -50, hy1, hy;
    /**
     * Game BG x-axis
     */
    static int bgx1, bgx2;
    /**
     * offsets
     */
    byte[] wx = {10, 6, 2, -4, -4}, wy = {8, 4, 1, -6, -6};
    /**
     * Per-frame pixel offsets for the capture animations, indexed by a box's image index ani1 from
     * 0 to 4: wx and wy go with the woman images, mx and my with the man images.
     */
    byte[] mx = {11, 6, 5, 3, 3}, my = {9, 5, 3, -2, -2};
    /**
     * scrn picks the screen inside the game: 0 the board, 1 the text shown before a level, 2 the
     * end of the game.
     */
    byte scrn = 1, aaa, bbb, ccc, ddd, eee;
    /**
     * level is the index being played. The picker stores its choice minus one and the select key
     * on screen 1 adds one before play, so choosing Level 3 plays level 3.
     */
    int level;
    /**
     * presetBoxes counts the ready-made computer boxes placed in this game.
     */
    byte presetBoxes = 0, a6;
    int[] winx = {39, 34, 29, 23, 18, 13}, winy = {82, 80, 78, 76, 74, 72};
    int[] overx = {93, 85, 77, 70, 62, 55, 47, 40, 40}, overy = {144, 134, 123, 113, 103, 92, 82, 71, 77};
    /**
     * endTimer and endFrames time the end screen.
     */
    int endTimer = 0, endFrames, ss = 0, oo = 0;
    /**
     * Score adds up the player's boxes over the rounds played against the computer; it is added at
     * each round's end and reset() does not clear it.
     */
    static int Score;
    /**
     * pauseSpacing, 10..24, is the number of player moves between the computer's pauses.
     */
    int count = 0,playerMoves,pauseFrames,pauseSpacing=10;
    /**
     * sound asks the end of paint() to play one capture sound; drawLine() sets it when turn 0, 1
     * or 7 closes a box.
     */
    static boolean chooseType = true, choosePlayer = true, sound;
    boolean chainSearchStarted = false;
    byte animate = 0, animate1 = 0;
    /**
     * State of the level-5 search in turn 12: boxChosen means a box is being examined, sideDrawn
     * that its current trial side is on rc, chainMeasured that the chain caused by that side has
     * been counted, and the four Tried flags which of the box's sides were already measured.
     * playChainOption tells turn 11 to play the chain option instead of the turn-12 side.
     */
    boolean leftTried,rightTried,bottomTried,topTried,boxChosen,sideDrawn,chainMeasured,playChainOption;
    /**
     * The best side found by turn 12, stored as the dot it leaves from and its direction.
     */
    int bestDotX,bestDotY,bestDirection;
    /**
     * Boxes handed over by each side of the chosen box, indexed like measuredSide: 0 is the box's
     * left side (read through an up flag), 1 its right side (dn), 2 its bottom (lft) and 3 its top
     * (rgt). Zero means the side opened no chain or was not measured.
     */
    int[] sideGiveaways = new int[4];//up,dn,lft,rgt
    /**
     * -1 while no side is being measured.
     */
    int measuredSide = -1;
    /**
     * bestGiveaway 200 means the turn-12 search has found no side yet.
     */
    int chosenX , chosenY, bestGiveaway = 200,scanX,scanY;
    boolean sss=false;
    int countings;
    //Images
   static Image nos, score_text, levelMap;
    /**
     * Images loaded by the loading steps in paint(); man and woman hold five animation frames each
     * and comp holds four.
     */
    Image what, oh, tie, wins, lose, man[] = new Image[5], woman[] = new Image[5], comp[] = new Image[4];
    Image red, green, bluev, blueh, redv, redh;
    Image screen, usrm, usrw, cmp, patch, bg, gameover;
    Image win[] = new Image[6];
    static Image bg1, bg2, bg3;

    /**
     * Both grids get their 121 Rects once here, and every option score starts at the empty-slot
     * value 200. rc.length serves for both dimensions because the grids are square.
     */
    public GameScreen() {
        for (int i = 0; i < rc.length; i++) {

            for (int j = 0; j < rc.length; j++) {
                rc[i][j] = new Rect();
                rc_copy[i][j] = new Rect();
            }
        }
        for (int n = 0; n < scr.length; n++) {
            scr[n] = 200;
        }
        rnd = new Random();
    }

    /**
     * Counts the sides of the box whose top-left dot is (r1, r2), with r1 and r2 from 0 to 9,
     * reading one flag per side from rc: the up flag of the lower-left dot for the left side, the
     * dn flag of the upper-right dot for the right side, the lft flag of the lower-right dot for
     * the bottom and the rgt flag of the top-left dot for the top. When all four are present and
     * the box has no owner (name 2), the current turn becomes its owner, so a call can also score
     * a box.
     */
    public int check(int r1, int r2) {

        int ret = 0;
        if (rc[r1][r2 + 1].up) {
            ret++;
        }
        if (rc[r1 + 1][r2].dn) {
            ret++;
        }
        if (rc[r1 + 1][r2 + 1].lft) {
            ret++;
        }
        if (rc[r1][r2].rgt) {
            ret++;
        }
        // Owner codes: turn 0 gives 0, turns 1 and 7 give 1, and the trial turn 10 gives 10 on rc
        // only, so trial captures never reach rc_copy. On turns 11, 12, 50 and 100 a full unowned
        // box keeps name 2.
        if (ret == 4) {
            if (turn == 0 && rc[r1][r2].name == 2) {
                rc[r1][r2].name = 0;
                rc_copy[r1][r2].name = 0;
            } else if ((turn == 1 || turn == 7) && rc[r1][r2].name == 2) {
                rc[r1][r2].name = 1;
                rc_copy[r1][r2].name = 1;
            }
            else if (turn==10&&rc[r1][r2].name == 2) {
                rc[r1][r2].name = 10;
            }
        }
        return ret;
    }

    /**
     * Draws one missing side of the box whose top-left dot is at pixel (i9, j9), and does nothing
     * unless rt is 3. Each side is drawn through the Rect at its starting dot, as drawLine()
     * expects. The coin only sets the order in which the four flags are tried: left, right,
     * bottom, top, or bottom, top, left, right.
     */
    public void drawMissingSide(int rt, int i9, int j9) {

        // When rt came from check() on the same box just before, exactly one of the four tested
        // flags is false, so both orders draw the same side. The easy levels also pass 3 for a box
        // with fewer sides, and then the order decides which of its missing sides is drawn.
        if (rt == 3) {
            // nextInt() can be negative, and -1 % 2 is -1, so abs folds the remainder to 0 or 1.
            if (Math.abs(rnd.nextInt() % 2) == 0) {
                    if (!rc[i9 / diff_x][(j9 + diff_y) / diff_y].up) {
                        rc[i9 / diff_x][(j9 + diff_y) / diff_y].drawLine(i9, j9 + diff_y, i9, j9);
                    } else if (!rc[(i9 + diff_x) / diff_x][(j9) / diff_y].dn) {
                        rc[(i9 + diff_x) / diff_x][(j9) / diff_y].drawLine(i9 + diff_x, j9, i9 + diff_x, j9 + diff_y);
                    } else if (!rc[(i9 + diff_x) / diff_x][(j9 + diff_y) / diff_y].lft) {
                        rc[(i9 + diff_x) / diff_x][(j9 + diff_y) / diff_y].drawLine(i9 + diff_x, j9 + diff_y, i9, j9 + diff_y);
                    } else if (!rc[(i9) / diff_x][(j9) / diff_y].rgt) {
                        rc[(i9) / diff_x][(j9) / diff_y].drawLine(i9, j9, i9 + diff_x, j9);
                    }

            }
            else {
                if (!rc[(i9 + diff_x) / diff_x][(j9 + diff_y) / diff_y].lft) {
                    rc[(i9 + diff_x) / diff_x][(j9 + diff_y) / diff_y].drawLine(i9 + diff_x, j9 + diff_y, i9, j9 + diff_y);
                } else if (!rc[(i9) / diff_x][(j9) / diff_y].rgt) {
                    rc[(i9) / diff_x][(j9) / diff_y].drawLine(i9, j9, i9 + diff_x, j9);
                } else if (!rc[(i9) / diff_x][(j9 + diff_y) / diff_y].up) {
                    rc[(i9) / diff_x][(j9 + diff_y) / diff_y].drawLine(i9, j9 + diff_y, i9, j9);
                } else if (!rc[(i9 + diff_x) / diff_x][(j9) / diff_y].dn) {
                    rc[(i9 + diff_x) / diff_x][(j9) / diff_y].drawLine(i9 + diff_x, j9, i9 + diff_x, j9 + diff_y);
                }
            }
        }

    }

    /**
     * Tells whether the line from pixel (ox1, oy1) to (ox2, oy2) can be drawn without handing a
     * box over. It returns false when the line is already present or when a box on either side of
     * it would be left with exactly three sides, and true otherwise. The line's two flags are set
     * on rc, the neighbouring boxes are counted with check(), and the flags are cleared again.
     */
    public boolean checkmove(int ox1, int oy1, int ox2, int oy2) {
        int oret = 0, oret1 = 0;
        // A vertical line's neighbours are the box to its right (same column) and the one to its
        // left (column minus one); the column tests skip a neighbour beyond the board's edge. For
        // a horizontal line the neighbours are the boxes below and above it.
        if (ox1 == ox2) {
            if (oy1 < oy2) {
                if (!rc[ox1 / diff_x][(oy1) / diff_y].dn) {
                    rc[ox1 / diff_x][(oy1) / diff_y].dn = true;
                    rc[ox2 / diff_x][(oy2) / diff_y].up = true;
                    if (ox1 / diff_x != 10) {
                        oret = check(ox1 / diff_x, oy1 / diff_y);
                    }
                    if (ox1 / diff_x != 0) {
                        oret1 = check(ox1 / diff_x - 1, oy1 / diff_y);
                    }
                    // Both flags are cleared after the count, so rc ends as it started.
                    rc[ox1 / diff_x][oy1 / diff_y].dn = false;
                    rc[ox2 / diff_x][oy2 / diff_y].up = false;
                } else {
                    // Setting oret to 3 for a line already present reuses the rejection at the
                    // end.
                    oret = 3;
                }
            } else {
                if (!rc[ox1 / diff_x][(oy1) / diff_y].up) {
                    rc[ox1 / diff_x][(oy1) / diff_y].up = true;
                    rc[ox2 / diff_x][(oy2) / diff_y].dn = true;
                    if (ox1 / diff_x != 10) {
                        oret = check(ox2 / diff_x, (oy2) / diff_y);
                    }
                    if (ox2 / diff_x != 0) {
                        oret1 = check(ox2 / diff_x - 1, (oy2) / diff_y);
                    }
                    rc[ox1 / diff_x][(oy1) / diff_y].up = false;
                    rc[ox2 / diff_x][(oy2) / diff_y].dn = false;
                } else {
                    oret = 3;
                }
            }

        } else if (oy1 == oy2) {
            if (ox1 < ox2) {
                if (!rc[ox1 / diff_x][(oy1) / diff_y].rgt) {

                    rc[ox1 / diff_x][(oy1) / diff_y].rgt = true;
                    rc[ox2 / diff_x][(oy2) / diff_y].lft = true;

                    if (oy1 / diff_y != 10) {
                        oret = check(ox1 / diff_x, oy1 / diff_y);
                    }
                    if (oy1 / diff_y != 0) {
                        oret1 = check(ox1 / diff_x, oy1 / diff_y - 1);
                    }

                    rc[ox1 / diff_x][(oy1) / diff_y].rgt = false;
                    rc[ox2 / diff_x][(oy2) / diff_y].lft = false;
                } else {
                    oret = 3;
                }
            } else {
                if (!rc[ox1 / diff_x][(oy1) / diff_y].lft) {
                    rc[ox1 / diff_x][(oy1) / diff_y].lft = true;
                    rc[ox2 / diff_x][(oy2) / diff_y].rgt = true;
                    if (oy1 / diff_y != 10) {
                        oret = check(ox2 / diff_x, (oy2) / diff_y);
                    }
                    if (oy2 / diff_y != 0) {
                        oret1 = check(ox2 / diff_x, (oy2) / diff_y - 1);
                    }
                    rc[ox1 / diff_x][(oy1) / diff_y].lft = false;
                    rc[ox2 / diff_x][(oy2) / diff_y].rgt = false;
                } else {
                    oret = 3;
                }
            }
        }
        // Example: a line whose left neighbour has two sides and whose right neighbour has one
        // gives oret1 3 and oret 2 during the trial, so false is returned.
        if (oret != 3 && oret1 != 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Closes box (t1, t2) at once, with all four sides set at both ends on both boards, gives it
     * to owner 1 and marks its animation as done, so it is drawn still from the first frame.
     * paint() uses it to place the computer's ready-made boxes.
     */
    public void makebox(int t1, int t2) {

        rc[t1][t2 + 1].up = true;
        rc[t1][t2].dn = true;
        rc[t1 + 1][t2].dn = true;
        rc[t1 + 1][t2 + 1].up = true;
        rc[t1 + 1][t2 + 1].lft = true;
        rc[t1][t2 + 1].rgt = true;
        rc[t1][t2].rgt = true;
        rc[t1 + 1][t2].lft = true;

        rc_copy[t1][t2 + 1].up = true;
        rc_copy[t1][t2].dn = true;
        rc_copy[t1 + 1][t2].dn = true;
        rc_copy[t1 + 1][t2 + 1].up = true;
        rc_copy[t1 + 1][t2 + 1].lft = true;
        rc_copy[t1][t2 + 1].rgt = true;
        rc_copy[t1][t2].rgt = true;
        rc_copy[t1 + 1][t2].lft = true;

        rc_copy[t1][t2].ani = true;
        rc_copy[t1][t2].name = 1;

        rc[t1][t2].ani = true;
        rc[t1][t2].name = 1;
    }

    /**
     * Starts a fresh game: clears both boards to no lines and no owners, the option slots, the
     * scores, the cursor, the chain-search flag, bestGiveaway, presetBoxes and the last-move
     * marker, and gives the first move to turn 0. It also sets scrn to 1 and type to 1, so in
     * computer play the level text comes next.
     */
    public void reset() {
        awaitingCapture=false;
        computerScored=false;
        sound = false;
        animate = 0;
        animate1 = 0;
        playerMoves=0;
        bestGiveaway = 200;
        chainSearchStarted = false;
        // MainCanvas.level is the picker's highlighted entry; it goes back to the first one.
        MainCanvas.level=1;
        anim1 = false;
        endTimer = 0;
        ss = 0;
        oo = 0;
        presetBoxes = 0;
        cx = 0;
        cy = 0;
        select = 0;
        lx1 = 0;
        ly1 = 0;
        lx = 0;
        ly = 0;
        turn = 0;

        for (int i = 0; i < rc.length; i++) {//up,dn,lft,rgt

            rc[i][0].up = true;
            rc[i][10].dn = true;
            rc[0][i].lft = true;
            rc[10][i].rgt = true;
        }

        // Every dot loses all four flags, including the lft and rgt that a new Rect starts with,
        // and every box gets name 2 (no owner) on both boards. rc is written from rc_copy so the
        // two boards start identical.
        for (int i = 0; i < rc.length; i++) {

            for (int j = 0; j < rc.length; j++) {

                rc_copy[i][j].ani = false;
                rc_copy[i][j].name = 2;
                rc_copy[i][j].dn = false;
                rc_copy[i][j].up = false;
                rc_copy[i][j].lft = false;
                rc_copy[i][j].rgt = false;

                rc[i][j].name = rc_copy[i][j].name;
                rc[i][j].dn = rc_copy[i][j].dn;
                rc[i][j].up = rc_copy[i][j].up;
                rc[i][j].lft = rc_copy[i][j].lft;
                rc[i][j].rgt = rc_copy[i][j].rgt;
                rc[i][j].ani = rc_copy[i][j].ani;

            }
        }
       ax1 = 0;
            ay1 = 0;
            counters = 0;
            // Option slots return to 200 so that turn 11 stops at the first unused slot.
            for (int i = 0; i < 40; i++) {
                ax[i] = 0;
                ay[i] = 0;
                scr[i] = 200;
            }
            usrscr = 0;
            oppscr = 0;
            closedBoxes = 0;
            // With hx at -50 and hx1, hy and hy1 at 0, the last-move marker takes its horizontal
            // branch and is drawn starting at x = -36, left of the board.
            hx = -50;
            hx1 = 0;
            hy1 = 0;
            hy = 0;
            // scrn 1 shows the level text first; the select key there starts play.
            scrn = 1;
            type = 1;
    }

    /**
     * Paints the game screen
     */
    public void paint(Graphics g) {
        // Draws one frame of the current state and moves each timed process on by one step:
        // loading, the picker's rising fill, the computer's moves and searches, capture animations
        // and the end delays. The checks run in this order: the picker, then loading until
        // imagesCreated, then pause, then the screen chosen by scrn.
        this.g = g;

        // Before loading ends and outside the picker, the menu background lies under the loading
        // display.
        if (!chooseLevel&&!imagesCreated) {
            g.drawImage(MenuScreen.bg, 0, 0, 20);
        }
         // Sound 4 is stopped on every frame, and MenuScreen.count is the frame counter behind the
         // blinking cursor, the arrow animation and the delay before the 'oh' image.
         MenuScreen.objSoundPlayer.stopSound(4);
        MenuScreen.count++;
         if (chooseLevel) {
            g.setFont(MainCanvas.fBS);
            g.drawImage(MenuScreen.bg, 0, 0, 20);
            // The arrow image bounces between frames 0 and 1, stepping on even values of the frame
            // counter.
            if(MenuScreen.arrowFrame==1){
            MenuScreen.arrowRising=false;
            }
            if(MenuScreen.arrowFrame==0){
            MenuScreen.arrowRising=true;
            }
            if(MenuScreen.arrowRising&&MenuScreen.count%2==0){
                MenuScreen.arrowFrame++;
            }
             if(!MenuScreen.arrowRising&&MenuScreen.count%2==0){
                MenuScreen.arrowFrame--;
            }
            g.setColor(5510158);
            // count grows each frame, and the fill's top edge rises from y = 278 until it reaches
            // 278 - 48 * currlevel; with two levels unlocked it stops at y = 182 after 96 frames.
            count++;
            if(278 - count>(278 - 48 * MainCanvas.currlevel)){
            g.fillRect(0,278 - count, 240, 320);}
            else{
             g.fillRect(0, 278 - 48 * MainCanvas.currlevel, 240, 320);
            }
            g.drawImage(levelMap,0,0,20);
            g.setFont(MainCanvas.fBS);
            g.setColor(5510158);
            g.drawString("SELECT",120, 40, 17);
            // Levels 1 to 5 are listed 22 pixels apart: unlocked ones in the bold font, locked
            // ones in the plain font with a lock image, and the arrow beside MainCanvas.level.
            for (int r = 1; r < 6; r++) {
                if (r <= MainCanvas.currlevel) {
                    g.setColor(5510158);
                    g.setFont(MainCanvas.fBS);
                } else {
                    g.setColor(5510158);
                    g.setFont(MainCanvas.fPS);
                }
                g.drawString("Level " + r, 110, 90 + r * 22, 0x10 | 4);
                if (r == MainCanvas.level)
                {
                    g.drawImage(MenuScreen.arrow[MenuScreen.arrowFrame],80,91+r*22,20);
                }
                if (r > MainCanvas.currlevel)
                {
                    g.drawImage(MainCanvas.imgLock, 80, 90 + r * 22, 0x10 | 4);
                }

            }

        }
        else if (!chooseLevel) {
            // Loading runs one step per frame so the screen can redraw between image loads.
            if (!imagesCreated) {
                if(canvaschange==0){
                    g.setFont(MainCanvas.fPS);
                    // This display shows 5 per cent per step and a sliding image whose x moves 5
                    // pixels per frame over 16 positions, from 95 to 170.
                    g.drawImage(MenuScreen.chq,120, 120, 17);
                    g.setColor(5510158);
                    g.drawString("Loading.." + 5 * creating + "%", 120, 190, 0x10 | 1);
                    g.drawImage(MenuScreen.load, 95 + ((MenuScreen.count % 16) * 5), 147, 20);
                }
                else{
                // The other display draws a green pie that grows clockwise from the top by 36
                // degrees per step of nulling, so 10 steps fill the circle.
                g.setColor(0, 255, 0);
                g.fillArc(38, 50, 100, 100, 90, -(36 * nulling));
                g.setColor(0, 0, 0);
                g.drawArc(38, 50, 100, 100, 0, 360);
                g.setColor(0, 0, 0);
                g.drawString("loading", 120, 90, 0x10 | 1);
                g.drawString("" + (10 * nulling) + "%", 120, 110, 0x10 | 1);
                }
                // Step 1 loads the man and woman frames, step 2 the computer frames and the line
                // images, and steps 3 to 6 the portraits, dot images, backdrops, end images and
                // the level map; steps 7 to 19 load nothing and only move the percentage on.
                if(canvaschange==0){
                try {

                    if (creating == 1)
                    {
                        for (int d = 0; d < man.length; d++)
                        {
                            man[d] = Image.createImage("/game/man" + (d + 1) + ".png");
                            woman[d] = Image.createImage("/game/woman" + (d + 1) + ".png");
                        }
                    } else if (creating == 2) {
                        for (int n = 0; n < comp.length; n++) {
                            comp[n] = Image.createImage("/game/comp" + (n + 1) + ".png");
                        }
                        redh = Image.createImage("/game/rh.png");
                        blueh = Image.createImage("/game/bh.png");
                        redv = Image.createImage("/game/rv.png");
                        bluev = Image.createImage("/game/bv.png");
                    } else if (creating == 3) {
                        usrm = Image.createImage("/game/mn1.png");
                        usrw = Image.createImage("/game/woman3.png");
                        cmp = Image.createImage("/game/opp1.png");
                        wins = Image.createImage("/game/wins.png");
                        lose = Image.createImage("/game/lose.png");
                    } else if (creating == 4) {
                        green = Image.createImage("/game/red1.png");
                        red = Image.createImage("/game/red2.png");
                        bg = Image.createImage("/game/strip.png");
                        bg1 = Image.createImage("/game/bg1.png");
                        bg2 = Image.createImage("/game/bg2.png");
                        bg3 = Image.createImage("/game/bg3.png");
                    } else if (creating == 5) {
                        gameover = Image.createImage("/game/over.png");
                    } else if (creating == 6) {
                        oh = Image.createImage("/game/oh.png");
                        levelMap=Image.createImage("/game/levelmap.png");
                    }

                    // The step counter advances only after the step's loads succeed: an exception
                    // jumps to the empty catch below, so a failing step is retried on the next
                    // frame.
                    if (creating < 20) {
                        creating = creating + 1;
                    } else if (creating == 20) {
                        bgx2 = bg.getWidth();
                        imagesCreated = true;
                          MainCanvas.gamePaused = false;
                         chooseLevel=true;
                         count=0;
                         creating=0;
                    }
                } catch (Exception e) {
                }
                }
                else if(canvaschange==1){
                    try{
                        if(nulling==0||nulling==1||nulling==2||nulling==3||nulling==4||nulling==5||nulling==6||nulling==7||nulling==8||nulling==9||nulling==10){
                        }
                        // nulling cycles 0 to 10 and back to 0.
                        if(nulling<10){nulling++;}
                        else if(nulling==10){nulling=0;}
                    }
                    catch(Exception e){}
                }
            } //images
            else if (imagesCreated) {


                // When not paused, the screen chosen by scrn is drawn and the game advances; when
                // paused, only the banner below is drawn.
                if (!MainCanvas.gamePaused) {
                    // Screen 0 is the board. Each frame places any preset boxes, draws the
                    // backdrop, portraits, dots and cursor, lets the current turn act, then draws
                    // the lines and owners from rc_copy and tests for the end of the round.
                    if (scrn == 0) {
                        if (type == 1) {
                            // drop a few ready-made boxes for the opponent on higher levels
                            while (level != 1) {

                                // presetBoxes counts the boxes placed so far and is cleared by
                                // reset(). Levels 2 to 4 get level + 1 boxes; for example, level
                                // 3 places 4 (presetBoxes 0 to 3). Levels 1 and 5 get none. A
                                // random box that is already full is skipped.
                                if (presetBoxes <= level && level != 5) {
                                    int bx1 = Math.abs(rnd.nextInt() % 10);
                                    int bx2 = Math.abs(rnd.nextInt() % 10);
                                    if (check(bx1, bx2) != 4) {
                                        presetBoxes++;
                                        makebox(bx1, bx2);
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        // The flags for lines that would leave the board are set on rc every
                        // frame, because the copies from rc_copy in reset() and after each trial
                        // clear them. check() never reads them; they make keyPressed() skip
                        // off-board directions when it picks a line.
                        for (int i = 0; i < rc.length; i++) {//up,dn,lft,rgt
                            rc[i][0].up = true;
                            rc[i][10].dn = true;
                            rc[0][i].lft = true;
                            rc[10][i].rgt = true;
                        }
                        MainCanvas.gameState = 1;
                         g.setColor(0, 0, 0);
                         g.fillRect(0, 0, 240, 320);
                         // The backdrop cycles through three images by level: levels 0 and 3 use
                         // bg1, 1 and 4 use bg2, 2 and 5 use bg3.
                         if(level%3==0){
                          g.drawImage(bg1,0,0,20);
                         }
                         else if (level%3==1){
                          g.drawImage(bg2,0,0,20);
                         }
                         else if (level%3==2){
                         g.drawImage(bg3,0,0,20);
                         }
                          g.drawImage(bg, 0, 5, 20);
                        g.setColor(255, 0, 0);
                        g.setFont(MainCanvas.fBS);

                        // In two-player play both portraits are drawn, and a frame goes around the
                        // one whose turn it is: turn 0 on the left, turn 7 on the right.
                        if (type == 0) {
                            if (sx == 0) {
                                g.drawImage(usrw, 15, 11, 20);
                                g.drawImage(usrm, 230 - usrm.getWidth() - 5, 10, 20);
                                if (turn == 0) {
                                    g.setColor(0, 125, 255);
                                    g.drawRect(8, 7, 23, 23);
                                } else if (turn == 7) {
                                    g.setColor(0, 125, 255);
                                    g.drawRect(230 - usrm.getWidth() - 8, 7, 23, 23);
                                }

                            } else if (sx == 1) {
                                g.drawImage(usrm, 13, 9, 20);
                                g.drawImage(usrw, 230 - usrw.getWidth() - 4, 8, 20);
                                if (turn == 0) {
                                    g.setColor(0, 125, 255);
                                    g.drawRect(10, 7, 23, 23);
                                } else if (turn == 7) {
                                    g.setColor(0, 125, 255);
                                    g.drawRect(230 - usrm.getWidth() - 8, 7, 24, 23);
                                }
                            }
                        } else if (type == 1) {
                            g.drawImage(usrm, 21, 11, 20);
                            // At level 5 the opponent's portrait and box figures use the woman
                            // images; lower levels use cmp and the comp frames.
                            if (level < 5) {
                                g.drawImage(cmp, 227 - cmp.getWidth() - 3, 11, 20);
                            } else if (level == 5) {
                                g.drawImage(usrw, 227 - cmp.getWidth() - 6, 11, 20);
                            }
                        }//cmp stands opp

                        // One dot image per grid point: x and y run 0, 22, ... 220, giving 11 by
                        // 11 dots drawn from (6, 66).
                        for (int x = 0; x < tot_x; x += diff_x) {

                            for (int y = 0; y < tot_y; y += diff_y) {
                                g.drawImage(green, x + 6, y + 66, 20);

                            }//for y
                        }//for x
                        // In computer play the cursor and the pending line appear only on turn 0;
                        // every other turn runs one step of the computer's play.
                        if (type == 1) {
                            if (turn == 0) {
                                if (select == 0) {
                                    // The cursor dot blinks, red for two frames and green for two.
                                    if (MenuScreen.count % 4 < 2) {
                                        g.drawImage(red, cx + 6, cy + 66, 20);
                                    } else if (MenuScreen.count % 4 >= 2) {
                                        g.drawImage(green, cx + 6, cy + 66, 20);
                                    }
                                } else {
                                    if (MenuScreen.count % 4 < 2) {
                                        g.drawImage(red, cx + 6, cy + 66, 20);
                                    } else if (MenuScreen.count % 4 >= 2) {
                                        g.drawImage(green, cx + 6, cy + 66, 20);
                                    }
                                }//select
                                // While select is 1 the pending line from (lx, ly) toward (lx1,
                                // ly1) is previewed in blue; the offsets place the vertical image
                                // above or below the dot and the horizontal one to its left or
                                // right.
                                if (select == 1) {
                                    if (lx == lx1) {
                                        if (ly < ly1) {
                                            g.drawImage(bluev, lx + 9, ly + 74, 20);
                                        } else {
                                            g.drawImage(bluev, lx + 9, ly + 52, 20);
                                        }//ly<ly1
                                    } else if (ly == ly1) {
                                        if (lx < lx1) {
                                            g.drawImage(blueh, lx + 14, ly + 69, 20);
                                        } else {
                                            g.drawImage(blueh, lx - 8, ly + 69, 20);
                                        }//lx<lx1
                                    }//ly==ly1
                                }//selected
                                 // Clearing awaitingCapture on the player's turn lets the computer
                                 // start a capture as soon as its turn comes.
                                 awaitingCapture=false;
                            } else if (turn == 1) {
                                // Computer's turn. rt keeps the last value check() returned: the
                                // first scan stops at the first three-sided box, so rt is 3
                                // exactly when such a box exists, and (fx, fy) is that box.
                                int rt = 0, fx = 0, fy = 0, twoSides = 0, fullBoxes = 0;
                                for (int i6 = 0; i6 < rc.length - 1; i6++) {
                                    for (int r2 = 0; r2 < rc.length - 1; r2++) {
                                        rt = check(i6, r2);
                                        if (rt == 3) {
                                            fx = i6;
                                            fy = r2;
                                            // Setting both loop variables past the end leaves both
                                            // loops.
                                            r2 = rc.length;
                                            i6 = rc.length;
                                        }//rt
                                    }//for j
                                }//for i

                                 // twoSides counts boxes with exactly two sides and fullBoxes
                                 // closed ones; these check() calls can also give an owner to a
                                 // closed box that has none.
                                 for (int i6 = 0; i6 < rc.length - 1; i6++) {
                                    for (int r2 = 0; r2 < rc.length - 1; r2++) {
                                        int path=check(i6, r2);
                                        if (path == 2) {
                                            twoSides++;
                                        }
                                        if(path==4){
                                        fullBoxes++;
                                        }
                                    }
                                }
                                // Levels 1 and 2 play carelessly: with nothing to capture they add
                                // a side to a random unclosed box, which may hand that box over.
                                if ((level == 1 || level == 2) && rt != 3) {
                                    int p = 0;
                                    while (p < 1) {
                                        int bk1 = Math.abs(rnd.nextInt() % 10);

                                        int bk2 = Math.abs(rnd.nextInt() % 10);


                                        // A full box is skipped and another is drawn in the same
                                        // frame.
                                        if ((check(bk1, bk2) == 4)) {
                                            p = 0;
                                        } else {
                                            p = 1;

                                            drawMissingSide(3, bk1 * diff_x, bk2 * diff_y);
                                        }
                                        // closedBoxes still holds the previous frame's tally of full
                                        // boxes (it is recounted further down). Once every box is
                                        // closed, the loop ends instead of searching forever.
                                        if(closedBoxes>=100){
                                        p=1;
                                        }
                                    }
                                } else if ((level == 1 || level == 2) && rt == 3) {
                                    // awaitingCapture keeps the computer from closing a second
                                    // box until the capture animation of the first one has
                                    // finished (its ani turns true).
                                    if (!awaitingCapture) {
                                        closingX = fx;
                                        closingY = fy;
                                        drawMissingSide(rt, fx * diff_x, fy * diff_y);
                                        awaitingCapture = true;
                                    }
                                    if ((rc_copy[closingX][closingY].ani) && awaitingCapture) {
                                        awaitingCapture = false;
                                    }
                                } else if ((level == 3 || level == 4 || level == 5)) {
                                    // twoSides < 100 - fullBoxes means some unclosed box has fewer
                                    // than two sides, so a line that hands nothing over may still
                                    // exist. Once every unclosed box has two sides, the last
                                    // branch below starts the chain search instead.
                                    if ((rt != 3) && (twoSides < 100 - fullBoxes)) {
                                        // On the computer's turn, every pauseSpacing-th player move
                                        // triggers a short pause (turn 50) before the move.
                                        // chainSearchStarted stays true once the chain search has
                                        // started, so no pauses happen after that.
                                        if (!chainSearchStarted && playerMoves % pauseSpacing == 0) {
                                            // pauseSpacing ends up in 10..24, so the modulo above
                                            // never divides by zero.
                                            pauseSpacing = Math.abs(rnd.nextInt() % 25);
                                            if (pauseSpacing < 10) {
                                                pauseSpacing = 10;
                                            }
                                            // turn 50 skips the move below; the pause branch near
                                            // the end of paint() later sets the turn back to 1.
                                            turn = 50;
                                            sound = false;
                                            animate1 = 0;
                                        }


                                        // The pause check may have just set turn 50, and then no
                                        // move is made in this frame.
                                        if (turn != 50) {
                                            int k;
                                            // Random safe-line search: pick a dot and a direction
                                            // order, then draw the first direction that
                                            // checkmove() allows. A success resets misses; a dot with
                                            // no safe line is a miss, and the loop tries again.
                                            do {
                                                k = 0;
                                                int bx1 = Math.abs(rnd.nextInt() % 10);
                                                int bx2 = Math.abs(rnd.nextInt() % 10);
                                                // bx1 and bx2 pick a dot from 0 to 9 on each axis,
                                                // and bx3 the order of directions: up, down, left,
                                                // right, or left, right, up, down.
                                                int bx3 = Math.abs(rnd.nextInt() % 2);

                                                if (bx3 == 0) {
                                                    int p = 0;
                                                    if (bx2 != 0 && p == 0) {
                                                        // Each direction is tried only if the ones before it
                                                        // failed (p still 0) and its far dot lies on the
                                                        // board; the line is drawn through the Rect of the
                                                        // chosen dot, as drawLine() requires.
                                                        if (checkmove(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x, bx2 * diff_y - diff_y)) {
                                                            misses=0;
                                                            p = 1;
                                                            rc[bx1][bx2].drawLine(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x, bx2 * diff_y - diff_y);
                                                        } else {
                                                            p = 0;
                                                        }
                                                    }
                                                    if (bx2 != 10 && p == 0) {
                                                        if (checkmove(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x, bx2 * diff_y + diff_y)) {
                                                            misses=0;
                                                            p = 1;
                                                            rc[bx1][bx2].drawLine(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x, bx2 * diff_y + diff_y);
                                                         } else {
                                                            p = 0;
                                                        }
                                                    }
                                                    if (bx1 != 0 && p == 0) {
                                                        if (checkmove(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x - diff_x, bx2 * diff_y)) {
                                                            misses=0;
                                                            p = 1;
                                                            rc[bx1][bx2].drawLine(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x - diff_x, bx2 * diff_y);
                                                        } else {
                                                            p = 0;
                                                        }
                                                    }
                                                    if (bx1 != 10 && p == 0) {
                                                        if (checkmove(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x + diff_x, bx2 * diff_y)) {
                                                            misses=0;
                                                            p = 1;
                                                            rc[bx1][bx2].drawLine(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x + diff_x, bx2 * diff_y);
                                                        } else {
                                                            p = 0;
                                                        }
                                                    }
                                                    // k = 1 makes the do-while pick another dot within
                                                    // the same frame.
                                                    if (p == 0) {
                                                        k = 1;
                                                        misses++;
                                                        // After more than 200 misses in a row the random
                                                        // search gives way to the chain analysis: turn 12 on
                                                        // level 5, which first measures single sides, or
                                                        // turn 10 on levels 3 and 4. scanX and scanY restart
                                                        // the turn-12 scan from box (0, 0).
                                                        if(misses>200){
                                                            k = 0;
                                                            if(level==5){

                                                            turn=12;
                                                            scanX=0;
                                                            scanY=0;
                                                            sss=false;

                                                            }
                                                            else{
                                                            turn=10;
                                                            }
                                                        }
                                                    }
                                                } else if (bx3 == 1) {
                                                    // The same search with the horizontal directions
                                                    // tried first.
                                                    int p = 0;
                                                    if (bx1 != 0 && p == 0) {
                                                        if (checkmove(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x - diff_x, bx2 * diff_y)) {
                                                            misses=0;
                                                            p = 1;
                                                            rc[bx1][bx2].drawLine(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x - diff_x, bx2 * diff_y);
                                                        } else {
                                                            p = 0;
                                                        }
                                                    }
                                                    if (bx1 != 10 && p == 0) {
                                                        if (checkmove(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x + diff_x, bx2 * diff_y)) {
                                                            misses=0;
                                                            p = 1;
                                                            rc[bx1][bx2].drawLine(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x + diff_x, bx2 * diff_y);
                                                        } else {
                                                            p = 0;
                                                        }
                                                    }
                                                    if (bx2 != 0 && p == 0) {
                                                        if (checkmove(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x, bx2 * diff_y - diff_y)) {
                                                            misses=0;
                                                            p = 1;
                                                            rc[bx1][bx2].drawLine(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x, bx2 * diff_y - diff_y);
                                                        } else {
                                                            p = 0;
                                                        }
                                                    }
                                                    if (bx2 != 10 && p == 0) {
                                                        if (checkmove(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x, bx2 * diff_y + diff_y)) {
                                                            misses=0;
                                                            p = 1;
                                                            rc[bx1][bx2].drawLine(bx1 * diff_x, bx2 * diff_y, bx1 * diff_x, bx2 * diff_y + diff_y);
                                                        } else {
                                                            p = 0;
                                                        }
                                                    }
                                                    if (p == 0) {
                                                        k = 1;
                                                        misses++;
                                                         if(misses>200){
                                                            k = 0;
                                                            if(level==5){

                                                            turn=12;
                                                            scanX=0;
                                                            scanY=0;
                                                            sss=false;

                                                            }
                                                            else{
                                                            turn=10;
                                                            }
                                                        }
                                                    }

                                                }
                                            } while (k != 0);
                                        }

                                    } else if (rt == 3) {
                                        // Levels 3 to 5 capture the way levels 1 and 2 do: one box
                                        // is closed, and the next waits until that box's animation
                                        // has finished.
                                        if (!awaitingCapture) {
                                            animate++;

                                            closingX = fx;
                                            closingY = fy;
                                            drawMissingSide(rt, fx * diff_x, fy * diff_y);
                                            awaitingCapture = true;
                                        }
                                        if ((rc_copy[closingX][closingY].ani) && awaitingCapture) {
                                            awaitingCapture = false;
                                        }


                                    } else if ((twoSides>=63-fullBoxes)&&(level!=1&&level!=2)) {
                                        // Reached only when no box has three sides and every
                                        // unclosed box has two, which always passes this test.
                                        // Zeroing MenuScreen.count delays the 'oh' image shown
                                        // during the search by about 20 frames.
                                        MenuScreen.count=0;
                                        if(level==5){
                                        turn=12;
                                        scanX=0;
                                        scanY=0;
                                        sss=false;
                                        }
                                        else{
                                         turn=10;
                                        }
                                    }
                                }
                            } else if (turn == 10) {
                                // play out the forced chains on rc to score the options; rc is restored from rc_copy afterwards
                                chainSearchStarted=true;
                                // Each frame records at most one new option and plays at most one
                                // capture. An option is the first two-sided box found while no
                                // chain is being played out; one of its missing sides is drawn on
                                // rc only, giving it three sides, and the following frames close
                                // three-sided boxes one by one until none is left.
                                if (forwardPass) {
                                    for (int i = 0; i < rc.length - 1; i++) {
                                        for (int j = 0; j < rc.length - 1; j++) {
                                            // chainInPlay is 1 while the previous option's chain is
                                            // still being played out. A new option is recorded only
                                            // after that chain has ended, and at most one per
                                            // frame.
                                            if (check(i, j) == 2&&chainInPlay==0) {
                                                // The box's top-left dot goes into the next free
                                                // slot, and counters restarts the capture count for
                                                // this option.
                                                ax[ax1] = i;
                                                ay[ay1] = j;

                                               ax1++;
                                               ay1++;
                                               counters = 0;
                                                // The first missing side in the order left, right,
                                                // bottom, top is drawn; turn 10 keeps drawLine() off
                                                // rc_copy.
                                                if (!rc[i][j + 1].up) {

                                                    rc[i][j + 1].drawLine(i * diff_x, j * diff_y + diff_y, i * diff_x, j * diff_y);
                                                } else if (!rc[i + 1][j].dn) {

                                                    rc[i + 1][j].drawLine(i * diff_x + diff_x, j * diff_y, i * diff_x + diff_x, j * diff_y + diff_y);
                                                } else if (!rc[i + 1][j + 1].lft) {

                                                    rc[i + 1][j + 1].drawLine(i * diff_x + diff_x, j * diff_y + diff_y, i * diff_x, j * diff_y + diff_y);
                                                } else if (!rc[i][j].rgt) {

                                                    rc[i][j].drawLine(i * diff_x, j * diff_y, i * diff_x + diff_x, j * diff_y);
                                                }
                                                // Jumping past the end stops both loops after the
                                                // first option.
                                                i = rc.length;
                                                j = rc.length;
                                            }
                                        }
                                    }
                                } else if (!forwardPass) {
                                    // The backward pass scans from box (9, 9) toward (0, 0), so it
                                    // tends to find other boxes than the forward pass, and appends
                                    // them after its slots.
                                    for (int i = rc.length - 2; i >= 0; i--) {
                                        for (int j = rc.length - 2; j >= 0; j--) {
                                            if (check(i, j) == 2&&chainInPlay==0) {
                                                ax[ax1] = i;

                                                ay[ay1] = j;
                                                 ax1++;
                                               ay1++;
                                               counters = 0;
                                                if (!rc[i][j + 1].up) {

                                                    rc[i][j + 1].drawLine(i * diff_x, j * diff_y + diff_y, i * diff_x, j * diff_y);
                                                } else if (!rc[i + 1][j].dn) {

                                                    rc[i + 1][j].drawLine(i * diff_x + diff_x, j * diff_y, i * diff_x + diff_x, j * diff_y + diff_y);
                                                } else if (!rc[i + 1][j + 1].lft) {

                                                    rc[i + 1][j + 1].drawLine(i * diff_x + diff_x, j * diff_y + diff_y, i * diff_x, j * diff_y + diff_y);
                                                } else if (!rc[i][j].rgt) {

                                                    rc[i][j].drawLine(i * diff_x, j * diff_y, i * diff_x + diff_x, j * diff_y);
                                                }
                                                // -12 ends both descending loops.
                                                i = -12;
                                                j = -12;
                                            }
                                        }
                                    }
                                }
                                // fl counts closed boxes among those scanned. When a three-sided
                                // box is found the scan stops there, so fl is a full count only on
                                // frames where no chain is in play.
                                int fl = 0;
                                for (int i3 = 0; i3 < rc.length - 1; i3++) {
                                    for (int j3 = 0; j3 < rc.length - 1; j3++) {
                                        int rt = check(i3, j3);
                                        if (rt == 3) {
                                            counters++;
                                            // Each capture raises the newest option's score by
                                            // one, so an option whose chain closes three boxes
                                            // ends with scr 3.
                                            scr[ax1 - 1] = counters;
                                            chainInPlay=1;
                                            int bx = i3;
                                            int by = j3;
                                            i3 = rc.length;
                                            j3 = rc.length;

                                            // drawMissingSide() closes the box on rc; the capture
                                            // is credited to turn 10 and the turn does not change.
                                            drawMissingSide(rt, bx * diff_x, by * diff_y);
                                        } else {
                                            // chainInPlay stays 1 only on a frame where a
                                            // three-sided box was found and closed.
                                            chainInPlay=0;

                                        }
                                        if(rt==4){
                                            fl++;
                                        }
                                    }
                                }
                                // The forward pass goes on until 63 boxes are closed on the trial
                                // board or 20 options are recorded, then switches to the backward
                                // pass with rc restored. The backward pass ends the search once 63
                                // boxes are closed or all 40 slots are used, restoring rc again,
                                // and turn 11 chooses. Trial lines are not undone between options
                                // of one pass, so each option is scored on the board left by the
                                // ones before it.
                                if ((fl < 63 && ax1 < 20) || !forwardPass) {
                                    if ((fl >= 63 || ax1 >= 40) && !forwardPass) {
                                        for (int i7 = 0; i7 < rc.length; i7++) {
                                            for (int j7 = 0; j7 < rc.length; j7++) {
                                                rc[i7][j7].name = rc_copy[i7][j7].name;
                                                rc[i7][j7].dn = rc_copy[i7][j7].dn;
                                                rc[i7][j7].up = rc_copy[i7][j7].up;
                                                rc[i7][j7].lft = rc_copy[i7][j7].lft;
                                                rc[i7][j7].rgt = rc_copy[i7][j7].rgt;
                                            }
                                        }
                                        turn = 11;
                                    }
                                } else {
                                    forwardPass = false;
                                    for (int i7 = 0; i7 < rc.length; i7++) {
                                        for (int j7 = 0; j7 < rc.length; j7++) {
                                            rc[i7][j7].name = rc_copy[i7][j7].name;
                                            rc[i7][j7].dn = rc_copy[i7][j7].dn;
                                            rc[i7][j7].up = rc_copy[i7][j7].up;
                                            rc[i7][j7].lft = rc_copy[i7][j7].lft;
                                            rc[i7][j7].rgt = rc_copy[i7][j7].rgt;
                                        }
                                    }
                                }
                            } else if (turn == 11) {


                                // Chooses one recorded option. bestScore starts from slot 0, so
                                // option 0 is played when no slot beats it, and each scan stops at
                                // the first empty slot.
                                int bestScore = scr[0];
                                int chosenOption = 0;
                                int z = 0;
                                // Level 5 takes the option that hands over the fewest boxes:
                                // scores 3, 1, 5, 200 give option 1. With no options, scr[0] is
                                // 200 and option 0 stays chosen.
                                if (level == 5) {
                                    while (z < 40) {
                                        if (scr[z] < bestScore&&scr[z]!=0) {

                                            chosenOption = z;
                                            bestScore = scr[z];

                                        }
                                        if (scr[z] == 200) {
                                            break;
                                        }
                                        z++;
                                    }
                                } else if (level == 3 ) {

                                    // Level 3 takes the option that hands over the most boxes:
                                    // scores 3, 1, 5, 200 give option 2.
                                    while (z < 40) {
                                        if (scr[z] > bestScore&&scr[z]!=200&&scr[z]!=0) {

                                            chosenOption = z;
                                            bestScore = scr[z];

                                        }
                                        if (scr[z] == 200) {
                                            break;
                                        }
                                        z++;
                                    }
                                } else if (level==4&&!optionPicked) {
                                    // Level 4 draws a random slot from 0 to 19 until it hits a
                                    // used one or 20 draws are spent, and falls back to slot 0 if
                                    // the last draw is still empty.
                                    optionPicked=true;
                                    int ff=0;
                                        do {
                                        pickTries++;
                                        ff = Math.abs(rnd.nextInt() % 20);
                                        } while (scr[ff]==200 && pickTries < 20);
                                        if(scr[ff]==200){
                                        chosenOption=0;
                                        }
                                        else{
                                        chosenOption=ff;
                                        }


                                    pickTries=0;
                                }
                                // turn is set to 0 before the drawLine() call below because
                                // drawLine() writes to rc_copy and records the last-move marker only
                                // outside turns 10 to 12. drawLine() then flips the turn to 1, so it
                                // is forced back to 0 afterwards.
                                turn=0;

                                if(level==5){
                                // bestGiveaway is the smallest give-away found by the turn-12
                                // search (200 if none). If the best chain option gives away more
                                // than that, the turn-12 side is played instead. With no chain
                                // options, scr[0] is 200, which beats any bestGiveaway below 200.
                                if(scr[chosenOption]>bestGiveaway){
                                    playChainOption=false;
                                    // ui and ui1 are the pixel position of the turn-12 side's
                                    // starting dot.
                                    int ui=bestDotX*diff_x,ui1=bestDotY*diff_y;
                                    // bestDirection gives the direction of the chosen side from
                                    // dot (bestDotX, bestDotY): 0 up, 1 down, 2 left, 3 right.
                                    // Both ends are set on both boards directly, without drawLine().
                                    // No box can close this way, and turn stays 0.
                                    if(bestDirection==0){
                                            rc_copy[(ui)/diff_x][(ui1)/diff_y].up=true;
                                            rc_copy[(ui)/diff_x][(ui1)/diff_y-1].dn=true;
                                            rc[(ui)/diff_x][(ui1)/diff_y].up=true;
                                            rc[(ui)/diff_x][(ui1)/diff_y-1].dn=true;
                                            // The last-move marker is set by hand to the played
                                            // side.
                                            hx=(ui);hx1=(ui); hy=(ui1);hy1=(ui1)-diff_y;
                                    }
                                    else if (bestDirection==1){
                                            rc_copy[(ui)/diff_x][(ui1)/diff_y+1].up=true;
                                            rc_copy[(ui)/diff_x][(ui1)/diff_y].dn=true;
                                            rc[(ui)/diff_x][(ui1)/diff_y+1].up=true;
                                            rc[(ui)/diff_x][(ui1)/diff_y].dn=true;
                                            hx=(ui);hx1=(ui); hy=(ui1);hy1=(ui1)+diff_y;
                                    }
                                    else if (bestDirection==2){
                                            rc_copy[(ui)/diff_x-1][(ui1)/diff_y].rgt=true;
                                            rc_copy[(ui)/diff_x][(ui1)/diff_y].lft=true;
                                            rc[(ui)/diff_x-1][(ui1)/diff_y].rgt=true;
                                            rc[(ui)/diff_x][(ui1)/diff_y].lft=true;
                                            hx=(ui);hx1=(ui)-diff_x; hy=(ui1);hy1=(ui1);
                                    }
                                     else if (bestDirection==3){
                                            rc_copy[(ui)/diff_x+1][(ui1)/diff_y].lft=true;
                                            rc_copy[(ui)/diff_x][(ui1)/diff_y].rgt=true;
                                            rc[(ui)/diff_x+1][(ui1)/diff_y].lft=true;
                                            rc[(ui)/diff_x][(ui1)/diff_y].rgt=true;
                                            hx=(ui);hx1=(ui)+diff_x; hy=(ui1);hy1=(ui1);
                                    }
                                              // rc is made identical to rc_copy again, box owners
                                              // included.
                                              for (int i7 = 0; i7 < rc.length; i7++) {
                                                for (int j7 = 0; j7 < rc.length; j7++) {
                                                            rc[i7][j7].name = rc_copy[i7][j7].name;
                                                            rc[i7][j7].dn = rc_copy[i7][j7].dn;
                                                            rc[i7][j7].up = rc_copy[i7][j7].up;
                                                            rc[i7][j7].lft = rc_copy[i7][j7].lft;
                                                            rc[i7][j7].rgt = rc_copy[i7][j7].rgt;
                                                        }
                                                 }
                                                // The option slots and the turn-12 result are
                                                // cleared so the next analysis starts empty.
                                                ax1 = 0;
                                                ay1 = 0;
                                                counters = 0;
                                                forwardPass = true;
                                                for (int i = 0; i < 40; i++) {
                                                ax[i] = 0;
                                                ay[i] = 0;
                                                scr[i] = 200;
                                                }
                                    playChainOption=false;
                                    bestGiveaway=200;
                                    bestDotX=0;
                                    bestDotY=0;
                                }
                                else{
                                playChainOption=true;
                                }
                                }
                                // For levels 3 and 4, and for level 5 when its chain option is not
                                // worse, the option box's first missing side (left, right, bottom,
                                // top) is played for real. The receiver is the rc_copy Rect at the
                                // line's starting dot, and turn 0 makes drawLine() mirror the line
                                // into rc_copy and set the last-move marker.
                                if(level!=5||playChainOption){
                                // ux and uy are the pixel position of the option box's top-left
                                // dot.
                                int ux = ax[chosenOption] * diff_x;
                                int uy = ay[chosenOption] * diff_y;
                                if (!rc_copy[ux / diff_x][(uy + diff_y) / diff_y].up) {
                                    rc_copy[ux / diff_x][(uy + diff_y) / diff_y].drawLine(ux, uy + diff_y, ux, uy);
                                } else if (!rc_copy[(ux + diff_x) / diff_x][(uy) / diff_y].dn) {
                                    rc_copy[(ux + diff_x) / diff_x][(uy) / diff_y].drawLine(ux + diff_x, uy, ux + diff_x, uy + diff_y);
                                } else if (!rc_copy[(ux + diff_x) / diff_x][(uy + diff_y) / diff_y].lft) {
                                    rc_copy[(ux + diff_x) / diff_x][(uy + diff_y) / diff_y].drawLine(ux + diff_x, uy + diff_y, ux, uy + diff_y);

                                } else if (!rc_copy[(ux) / diff_x][(uy) / diff_y].rgt) {
                                    rc_copy[(ux) / diff_x][(uy) / diff_y].drawLine(ux, uy, ux + diff_x, uy);
                                }
                                turn=0;
                                // drawLine() set the receiver's flag on rc_copy and the far end's
                                // flag on rc, so rc is rebuilt from rc_copy to give both boards
                                // the whole line.
                                for (int i7 = 0; i7 < rc.length; i7++) {
                                    for (int j7 = 0; j7 < rc.length; j7++) {
                                        rc[i7][j7].name = rc_copy[i7][j7].name;
                                        rc[i7][j7].dn = rc_copy[i7][j7].dn;
                                        rc[i7][j7].up = rc_copy[i7][j7].up;
                                        rc[i7][j7].lft = rc_copy[i7][j7].lft;
                                        rc[i7][j7].rgt = rc_copy[i7][j7].rgt;
                                    }
                                }


                                // After a real move the analysis state is cleared for the next
                                // search.
                                ax1 = 0;
                                ay1 = 0;
                                counters = 0;
                                forwardPass = true;
                                for (int i = 0; i < 40; i++) {
                                    ax[i] = 0;
                                    ay[i] = 0;
                                    scr[i] = 200;
                                }
                                playChainOption=false;
                                bestGiveaway=200;
                                bestDotX=0;
                                bestDotY=0;
                                }

                            }
                            else if(turn==12){
                                 if(animate1>0){
                                           sound=true;
                                           computerScored=true;
                                        }
                                        animate1=0;

                                // Phase 1 (boxChosen false): find the next box with zero or one
                                // side, resuming the scan at (scanX, scanY) on later frames. d is
                                // set to 64 once the scan reaches the end.
                                if(!boxChosen){
                                  int d=0;
                                 for (int i = scanX; i < rc.length - 1; i++) {
                                    for (int j = scanY; j < rc.length - 1; j++) {
                                        // scanY is cleared when a column of boxes ends, so the
                                        // next column's inner loop starts from 0; only the first
                                        // column scanned resumes partway down.
                                        if(j==9){
                                            scanY=0;scanX++;
                                        }
                                        // Reaching box (9, 9) marks the scan as finished, whether
                                        // or not a box is found there.
                                        if((i>=9)&&(j>=9)){
                                            d=64;
                                        }
                                        int rt = check(i, j);
                                        // Only boxes with zero or one side are examined, since one
                                        // added side cannot leave such a box with three.
                                        if (rt == 1||rt == 0) {
                                              chosenX = i; chosenY = j;
                                            // Example: a box found at (3, 9) sets the resume point
                                            // to (4, 0), one at (3, 5) to (3, 6), and one at (9,
                                            // 9) ends the scan.
                                            if(j>=9&&i>=9){d=64;}
                                            else if(j==9&&i<9){scanY=0;scanX=i+1;}
                                            else if(j<9&&(i<9||i==9)){scanY=j+1;scanX=i;}

                                            i = rc.length;
                                            j = rc.length;boxChosen=true;
                                            sideDrawn=false;
                                        }
                                    }
                                }
                                    // When the scan ends, a give-away of at most one box is
                                    // accepted at once through turn 11; otherwise the turn-10
                                    // chain search runs first, and turn 11 weighs its best option
                                    // against bestGiveaway.
                                    if(d==64){
                                        if(bestGiveaway<=1){
                                        turn=11;
                                        }
                                        else{
                                         // forwardPass is set so that the chain search starts with
                                         // its forward scan.
                                         forwardPass=true;
                                         turn=10;
                                        }

                                    // boxChosen is cleared so that the next turn 12 begins in
                                    // phase 1.
                                    boxChosen=false;
                                    }
                                }

                                // Phase 2: draw the next untried side of the chosen box on rc
                                // only. leftTried, rightTried, bottomTried and topTried record
                                // which sides have been tried, and measuredSide (0 to 3) records
                                // which one is being measured.
                                if(!sideDrawn&&boxChosen){
                                    // Sides are tried one per chain measurement, in the order
                                    // left, right, bottom, top, skipping sides already present;
                                    // each is drawn on rc only because the turn is 12.
                                    if(!rc[chosenX][chosenY + 1].up&&!leftTried){

                                    measuredSide=0;
                                    rc[chosenX][chosenY + 1].drawLine(chosenX * diff_x, chosenY * diff_y + diff_y, chosenX * diff_x, chosenY * diff_y);
                                    leftTried=true;
                                    sideDrawn=true;chainMeasured=false;counters =0;

                                    }
                                    else if(!rc[chosenX + 1][chosenY].dn&&!rightTried){
                                     measuredSide=1;
                                    rc[chosenX + 1][chosenY].drawLine(chosenX * diff_x + diff_x, chosenY * diff_y, chosenX * diff_x + diff_x, chosenY * diff_y + diff_y);
                                     rightTried=true;
                                    sideDrawn=true;chainMeasured=false;counters =0;
                                    }
                                    else if(!rc[chosenX + 1][chosenY + 1].lft&&!bottomTried){
                                     measuredSide=2;
                                    rc[chosenX + 1][chosenY + 1].drawLine(chosenX * diff_x + diff_x, chosenY * diff_y + diff_y, chosenX * diff_x, chosenY * diff_y + diff_y);
                                    bottomTried=true;
                                    sideDrawn=true;chainMeasured=false;counters =0;
                                    }
                                    else if(!rc[chosenX][chosenY].rgt&&!topTried){
                                     measuredSide=3;
                                    rc[chosenX][chosenY].drawLine(chosenX * diff_x, chosenY * diff_y, chosenX * diff_x + diff_x, chosenY * diff_y);
                                     topTried=true;
                                    sideDrawn=true;chainMeasured=false;counters =0;
                                    }

                                    else{
                                        // All four sides have been measured. Keep the side with
                                        // the smallest nonzero give-away; because of <=, a later
                                        // side wins a tie. The box's position and direction go
                                        // into bestDotX, bestDotY and bestDirection.
                                        for(int i=0;i<4;i++){
                                        if(sideGiveaways[i]<=bestGiveaway&&sideGiveaways[i]!=0){
                                         bestGiveaway=sideGiveaways[i];
                                          // Example: for box (4, 6) the bottom side, index 2, is
                                          // stored as dot (5, 7) with direction 2, the line
                                          // running left to (4, 7).
                                          if(i==0){
                                              bestDotX=chosenX;
                                              bestDotY=chosenY+1;
                                              bestDirection=0;
                                          }
                                          else if(i==1){
                                             bestDotX=chosenX+1;
                                              bestDotY=chosenY;
                                              bestDirection=1;
                                          }
                                           else if(i==2){
                                              bestDotX=chosenX+1;
                                              bestDotY=chosenY+1;
                                              bestDirection=2;
                                          }
                                          else if(i==3){
                                              bestDotX=chosenX;
                                              bestDotY=chosenY;
                                              bestDirection=3;
                                          }
                                        }
                                        }


                                        // Cleared so the next box starts with no measurements; a
                                        // side that already existed keeps 0 and is passed over by
                                        // the test above.
                                        for(int i=0;i<4;i++){
                                        sideGiveaways[i]=0;
                                        }
                                    measuredSide=-1;

                                    sss=false;
                                    boxChosen=false;
                                    // With chainMeasured and sideDrawn both true, phases 2 and 3
                                    // stay idle until phase 1 picks the next box.
                                    sideDrawn=true;chainMeasured=true;
                                    leftTried=false;rightTried=false;bottomTried=false;topTried=false;
                                    }

                                }
                                // Phase 3 (chainMeasured false): play out the chain caused by the
                                // trial side, one box per frame, counting captures into
                                // sideGiveaways[measuredSide]. chainMeasured is false only after a
                                // side was drawn, so measuredSide is then 0..3.
                                if(!chainMeasured){
                                      // One capture per frame: the first three-sided box is closed
                                      // on rc and counted for the side under measurement. counters
                                      // restarted at 0 when the side was drawn, so the stored
                                      // value is the number of boxes closed so far in this chain.
                                      int fl=0;
                                for (int i3 = 0; i3 < rc.length - 1; i3++) {
                                    for (int j3 = 0; j3 < rc.length - 1; j3++) {

                                        int rt = check(i3, j3);
                                        if (rt == 3) {
                                            counters++;
                                            sideGiveaways[measuredSide]=counters;
                                            int bx = i3;
                                            int by = j3;

                                            i3 = rc.length;
                                            j3 = rc.length;
                                            drawMissingSide(rt, bx * diff_x, by * diff_y);
                                        }
                                        else{
                                            // fl counts boxes that are not three-sided; only a
                                            // frame that finds none reaches 100, since a found box
                                            // stops the scan early.
                                            fl++;
                                        }

                                    }
                                }

                                    // The chain has ended: rc is restored from rc_copy, and
                                    // sideDrawn false lets the next frame draw the box's next
                                    // side.
                                    if(fl>=100){

                                    chainMeasured=true;
                                    sideDrawn=false;
                                    for (int i7 = 0; i7 < rc.length; i7++) {
                                    for (int j7 = 0; j7 < rc.length; j7++) {
                                        rc[i7][j7].name = rc_copy[i7][j7].name;
                                        rc[i7][j7].dn = rc_copy[i7][j7].dn;
                                        rc[i7][j7].up = rc_copy[i7][j7].up;
                                        rc[i7][j7].lft = rc_copy[i7][j7].lft;
                                        rc[i7][j7].rgt = rc_copy[i7][j7].rgt;
                                    }
                                }
                                    }

                                }
                            }
                        }
                        else if (type == 0) {
                            // In two-player play the cursor is drawn red without blinking.
                            if (select == 0) {

                                g.drawImage(red, cx + 6, cy + 66, 20);
                            } else if (select != 0) {

                                g.drawImage(red, cx + 6, cy + 66, 20);
                            } //select

                            if (select == 1) {
                                if (lx == lx1) {
                                    if (ly < ly1) {
                                        g.drawImage(bluev, lx + 9, ly + 74, 20);
                                    } else {
                                        g.drawImage(bluev, lx + 9, ly + 52, 20);
                                    }//ly<ly1
                                } else if (ly == ly1) {
                                    if (lx < lx1) {
                                        g.drawImage(blueh, lx + 14, ly + 69, 20);
                                    } else {
                                        g.drawImage(blueh, lx - 8, ly + 69, 20);
                                    }//lx<lx1
                                }//ly==
                            }

                        }
                        // Scores and the closed-box count are rebuilt from scratch each frame.
                        usrscr = 0;
                        oppscr = 0;
                        closedBoxes = 0;
                        // Lines are drawn from rc_copy. Each line there has flags at both of its
                        // ends, so the up flags (vertical lines) and the rgt flags (horizontal
                        // lines) cover every line; row 0's up flags and column 10's rgt flags
                        // would point off the board and are skipped.
                        for (int i = 0; i < rc.length; i++) {

                            for (int j = 0; j < rc.length; j++) {

                                if (rc_copy[i][j].up && j != 0) {
                                    if (i >= 0 && i <= 10) {
                                        g.drawImage(bluev, i * diff_x + 9, j * diff_y + 52, 20);

                                    }
                                }
                                if (rc_copy[i][j].dn && j != 10) {
                                    if (i >= 0 && i <= 10) {
                                        if (rc_copy[i][j].lft && i != 0) {
                                            if (j >= 0 && j <= 10) {
                                                g.drawImage(blueh, i * diff_x - 8, j * diff_y + 69, 20);
                                            }
                                        }
                                    }
                                }
                                if (rc_copy[i][j].rgt && i != 10) {
                                    if (j >= 0 && j <= 10) {
                                        g.drawImage(blueh, i * diff_x + 14, j * diff_y + 69, 20);
                                    }
                                }
                            }
                        }
                        // The red last-move marker runs from (hx, hy) to (hx1, hy1) and is shown
                        // only on turns 0, 1 and 7; its offsets match those of the blue preview.
                        if (turn == 0 || turn == 1 || turn == 7) {

                        if(hx==hx1){
                        if(hy<hy1){
                        g.drawImage(redv,hx+9,hy+74,20);
                        }
                        else{
                        g.drawImage(redv,hx+9,hy+52,20);
                        }
                        }
                        else if(hy==hy1){
                        if(hx<hx1){
                        g.drawImage(redh,hx+14,hy+69,20);
                        }
                        else{
                        g.drawImage(redh,hx-8,hy+69,20);
                        }
                        }
                        }

                        // closedBoxes is counted on rc. During turns 10 to 12, rc holds trial lines,
                        // which is why the end test below skips those turns.
                        for (int i2 = 0; i2 < rc.length - 1; i2++) {
                            for (int j2 = 0; j2 < rc.length - 1; j2++) {
                                int rt = check(i2, j2);

                                if (rt == 4) {
                                    closedBoxes++;
                                }

                                // name 0 boxes belong to whoever plays turn 0: the player against
                                // the computer, or the first player in two-player play, where they
                                // count toward oppscr.
                                if (rc_copy[i2][j2].name == 0) {
                                    if (type == 0) {
                                        oppscr++;
                                    } else {
                                        usrscr++;
                                    }
                                    // A capture animation runs while ani is false, one step per
                                    // frame: ani2 counts frames and ani1 picks the image. The
                                    // drawn index goes 0, 1, 2, then 3 for six frames and 4 for
                                    // nine, then 3 and 2; on frame 20 ani is set and the box
                                    // switches to the still image man[1].
                                    if (!rc_copy[i2][j2].ani) {
                                        g.drawImage(man[rc_copy[i2][j2].ani1], i2 * diff_x + 6 + mx[rc_copy[i2][j2].ani1], j2 * diff_y + 66 + my[rc_copy[i2][j2].ani1], 20);
                                        rc_copy[i2][j2].ani2++;
                                        if (rc_copy[i2][j2].ani2 < 4) {
                                            rc_copy[i2][j2].ani1++;
                                        }//ani2
                                        if (rc_copy[i2][j2].ani2 >= 4) {
                                            if (rc_copy[i2][j2].ani2 < 9) {
                                                rc_copy[i2][j2].ani1 = 3;
                                            } else if (rc_copy[i2][j2].ani2 <= 17) {
                                                rc_copy[i2][j2].ani1 = 4;
                                            }
                                            if (rc_copy[i2][j2].ani2 > 17) {
                                                rc_copy[i2][j2].ani1--;
                                            }
                                            if (rc_copy[i2][j2].ani2 > 19) {
                                                rc_copy[i2][j2].ani = true;
                                                rc_copy[i2][j2].ani1 = 0;
                                                rc_copy[i2][j2].ani2 = 0;
                                            }//ani2
                                        }//ani2
                                    } else {
                                        g.drawImage(man[1], i2 * diff_x + mx[1] + 6, j2 * diff_y + my[1] + 66, 20);
                                    }//ani
                                } else if (rc_copy[i2][j2].name == 1) {
                                    // name 1 boxes belong to the computer, or to the second player
                                    // in two-player play.
                                    if (type == 0) {
                                        usrscr++;
                                    } else {
                                        oppscr++;
                                    }
                                    if (type == 0) {

                                        // sx 1 uses the woman images with the wx and wy offsets
                                        // and sx 0 the man images with mx and my; the timing is
                                        // the same 20 frames as for name 0.
                                        if (!rc_copy[i2][j2].ani) {
                                            if (sx == 1) {

                                                g.drawImage(woman[rc_copy[i2][j2].ani1], i2 * diff_x + 6 + wx[rc_copy[i2][j2].ani1], j2 * diff_y + 66 + wy[rc_copy[i2][j2].ani1], 20);
                                            } else if (sx == 0) {
                                                g.drawImage(man[rc_copy[i2][j2].ani1], i2 * diff_x + 6 + mx[rc_copy[i2][j2].ani1], j2 * diff_y + 66 + my[rc_copy[i2][j2].ani1], 20);
                                            }
                                            rc_copy[i2][j2].ani2++;
                                            if (rc_copy[i2][j2].ani2 < 4) {
                                                rc_copy[i2][j2].ani1++;
                                            }//ani2
                                            if (rc_copy[i2][j2].ani2 >= 4) {
                                                if (rc_copy[i2][j2].ani2 < 9) {
                                                    rc_copy[i2][j2].ani1 = 3;
                                                } else if (rc_copy[i2][j2].ani2 <= 17) {
                                                    rc_copy[i2][j2].ani1 = 4;
                                                }
                                                if (rc_copy[i2][j2].ani2 > 17) {
                                                    rc_copy[i2][j2].ani1--;
                                                }
                                                if (rc_copy[i2][j2].ani2 > 19) {
                                                    rc_copy[i2][j2].ani = true;
                                                    rc_copy[i2][j2].ani1 = 0;
                                                    rc_copy[i2][j2].ani2 = 0;
                                                }//ani2
                                            }//ani2
                                        } else if (sx == 1) {
                                            g.drawImage(woman[1], i2 * diff_x + wx[1] + 6, j2 * diff_y + wy[1] + 66, 20);
                                        } else if (sx == 0) {
                                            g.drawImage(man[1], i2 * diff_x + mx[1] + 6, j2 * diff_y + my[1] + 66, 20);
                                        }
                                    } else if (type == 1) {

                                        if (level < 5) {
                                            if (!rc_copy[i2][j2].ani) {
                                                // Each step of ani1 shifts the computer's figure 2
                                                // pixels up and to the left.
                                                g.drawImage(comp[rc_copy[i2][j2].ani1], i2 * diff_x + 18 - (2 * rc_copy[i2][j2].ani1), j2 * diff_y + 74 - (2 * rc_copy[i2][j2].ani1), 20);
                                                rc_copy[i2][j2].ani2++;
                                                if (rc_copy[i2][j2].ani2 < 4) {
                                                    rc_copy[i2][j2].ani1++;
                                                }//ani2
                                                // A shorter animation: the drawn index goes 0, 1, 2
                                                // and then stays 3 until frame 14, when ani is set
                                                // and the still cmp image takes over.
                                                if (rc_copy[i2][j2].ani2 >= 4) {
                                                    if (rc_copy[i2][j2].ani2 > 13) {
                                                        rc_copy[i2][j2].ani1--;
                                                    }
                                                    if(rc_copy[i2][j2].ani1<1){
                                                        rc_copy[i2][j2].ani1=1;
                                                    }
                                                    if (rc_copy[i2][j2].ani2 > 13) {
                                                        rc_copy[i2][j2].ani = true;
                                                        rc_copy[i2][j2].ani1 = 0;
                                                        rc_copy[i2][j2].ani2 = 0;
                                                    }//ani2
                                                }//ani2
                                            } else {
                                                g.drawImage(cmp, i2 * diff_x + 18 - 4, j2 * diff_y + 74 - 4, 20);

                                            }
                                        }//level
                                        else if (level == 5) {
                                            // Level 5 uses the same 20-frame woman animation as
                                            // the second player's boxes.
                                            if (!rc_copy[i2][j2].ani) {
                                                g.drawImage(woman[rc_copy[i2][j2].ani1], i2 * diff_x + 6 + wx[rc_copy[i2][j2].ani1], j2 * diff_y + 66 + wy[rc_copy[i2][j2].ani1], 20);
                                                rc_copy[i2][j2].ani2++;
                                                if (rc_copy[i2][j2].ani2 < 4) {
                                                    rc_copy[i2][j2].ani1++;
                                                }//ani2
                                                if (rc_copy[i2][j2].ani2 >= 4) {
                                                    if (rc_copy[i2][j2].ani2 < 9) {
                                                        rc_copy[i2][j2].ani1 = 3;
                                                    } else if (rc_copy[i2][j2].ani2 <= 17) {
                                                        rc_copy[i2][j2].ani1 = 4;
                                                    }
                                                    if (rc_copy[i2][j2].ani2 > 17) {
                                                        rc_copy[i2][j2].ani1--;
                                                    }
                                                    if (rc_copy[i2][j2].ani2 > 19) {
                                                        rc_copy[i2][j2].ani = true;
                                                        rc_copy[i2][j2].ani1 = 0;
                                                        rc_copy[i2][j2].ani2 = 0;
                                                    }//ani2
                                                }//ani2
                                            } else {
                                                g.drawImage(woman[1], i2 * diff_x + wx[1] + 6, j2 * diff_y + wy[1] + 66, 20);
                                            }
                                        }
                                    }//type1
                                }
                            }
                        }

                        int j = 0, k = 0, l = 0, m = 0;
                        if (type == 0) {
                            j = oppscr / 10;
                            l = oppscr % 10;
                            k = usrscr % 10;
                            m = usrscr / 10;
                        } else if (type == 1) {
                            j = usrscr / 10;
                            l = usrscr % 10;
                            k = oppscr % 10;
                            m = oppscr / 10;
                        }
                         g.setColor(0);
                         // Anchor 20 is top-left and 24 is top-right, so the opponent's score is
                         // right-aligned at x = 202.
                         g.drawString("" + usrscr, 42, 13, 20);
                         g.drawString("" + oppscr, 202, 13, 24);

                        // round is over once every box is closed
                        if (closedBoxes >= 100&&turn!=10&&turn!=11&&turn!=12) {
                            // counters, otherwise the chain-search capture count, here counts the
                            // 25 frames the finished board stays on screen before Score is updated
                            // and the screen changes.
                            counters++;
                            if (counters >= 25) {
                                if (type == 1) {
                                    Score = Score + usrscr;
                                    MainCanvas.gamePoints = Score;
                                }
                                scrn = 1;
                                // Screen 1 follows only in computer play below level 5 when the
                                // player has at least as many boxes as the computer, so a 50 to 50
                                // tie moves on to the next level.
                                if (type == 0 || level == 5 || oppscr > usrscr) {
                                    scrn = 2;

                                }
                            }
                            // At level 5 a player win shows the 'wins' image during the delay.
                            if (level == 5 && oppscr < usrscr) {

                                g.drawImage(wins, 120, 160, 17);
                            }
                        }
                        // During the searches the 'oh' image appears once MenuScreen.count passes
                        // 20, and capture sounds are held back.
                        if (turn == 10||turn == 11||turn==12) {
                            animate1 = 0;

                            sound = false;
                            if (MenuScreen.count > 20) {
                            g.setColor(0, 0, 0);
                            g.drawImage(oh, 120, 160, 17);
                        } else {
                            animate = 0;
                        }
                    }
                    if (turn == 0) {
                        animate = 0;

                    }
                    // The pause lasts until pauseFrames passes 20. pauseFrames is zeroed by every
                    // player move, so each pause lasts 21 frames. playerMoves is then set to 1, so
                    // the next pause waits until playerMoves reaches pauseSpacing again.
                    if (turn == 50) {

                        animate1 = 0;
                        sound = false;
                        g.setColor(0, 0, 0);
                        g.drawImage(oh, 120, 160, 17);
                        pauseFrames++;
                        if(pauseFrames>20){
                        playerMoves=1;
                        turn=1;
                        }
                    }

                    } else if (scrn == 1) {


                        // Screen 1 in computer play shows the text for the level about to start:
                        // level still holds the previous index and the select key adds one. turn
                        // 100 keeps the board keys idle and marks this screen for that select key.
                        if (type == 1) {
                            turn = 100;
                            g.drawImage(MenuScreen.bg, 0, 0, 20);
                            int x=120,y=80,h=16;
                            g.setFont(MainCanvas.fPS);
                            g.setColor(5510158);
                            if (level == 0)
                            {
                               g.drawString("Take on",x,y, 17);
                               g.drawString("the King of",x,y+h, 17);
                               g.drawString("Vaidor.",x,y+(h<<1), 17);
                            }
                            else if(level == 1){
                               g.drawString("Challenge the Supreme One",x,y, 17);
                               g.drawString("of Sumerta. He has already",x,y+h, 17);
                               g.drawString("captured 3 provinces!",x,y+(h<<1), 17);
                            }
                            else if(level == 2){
                               g.drawString("Your Empire is growing!",x,y, 17);
                               g.drawString("You must now defeat",x,y+h, 17);
                               g.drawString("the powerful King",x,y+(h<<1), 17);
                               g.drawString("of Salistasia.",x,y+h*3, 17);
                               g.drawString("He has already captured",x,y+(h<<2), 17);
                               g.drawString("4 provinces!",x,y+h*5, 17);
                            }
                            else if(level == 3){
                               g.drawString("Your Empire has become",x,y, 17);
                               g.drawString("quite formidable.",x,y+h, 17);
                               g.drawString("But you must now take",x,y+(h<<1), 17);
                               g.drawString("on the powerful",x,y+h*3, 17);
                               g.drawString("Ruler of Amarion.",x,y+h*4, 17);
                               g.drawString("He has captured",x,y+h*5, 17);
                               g.drawString("5 provinces!",x,y+h*6, 17);
                            }
                            else if(level == 4){
                               g.drawString("Your Empire is truly a ",x,y, 17);
                               g.drawString("force to be reckoned with!",x,y+h, 17);
                               g.drawString("But it shall never",x,y+(h<<1), 17);
                               g.drawString("be supreme unless",x,y+h*3, 17);
                               g.drawString("you defeat the",x,y+h*4, 17);
                               g.drawString("formidable",x,y+h*5, 17);
                               g.drawString("Queen of Purtania.", x,y+h*6, 17);
                            }


                            g.setFont(MainCanvas.fBS);
                            // The level shown, level + 1, is the one about to be played.
                            g.drawString("Level: " + (level + 1), 30, 264, 20);
                            g.drawString("Score: " + Score, 215, 264, 24);
                            g.drawImage(MenuScreen.press, 120, 294, 17);
                        } else if (type == 0) {
                            // Two-player play has no level text and returns straight to the board.
                            scrn = 0;

                        }
                    } else if (scrn == 2) {
                        // endTimer rises by one every second frame and stops at 19. The result
                        // appears at 14, and the Select key is accepted at 19.
                        if (endFrames % 2 == 0) {
                            endTimer = endTimer + 1;
                        }
                        endFrames++;
                        if (endTimer >= 19) {
                            endTimer = 19;
                        }
                        // Against the computer this screen follows a loss or level 5; a player at
                        // least level with the computer gets the full-screen gameover image,
                        // otherwise the lose image.
                        if (type == 1) {

                            if (endTimer >= 14 && endTimer <= 19) {
                                if (usrscr >= oppscr) {
                                    g.drawImage(gameover, 0, 0, 20);
                                } else {
                                    g.drawImage(lose, 120, 160, 17);
                                }
                                if (endTimer >= 14) {
                                    g.drawImage(MenuScreen.press, 120, 304, 17);
                                }
                            }
                        }
                    }
                    // sound is set when a box is closed and is played only once. For type 1,
                    // computerScored picks sound 0 for the computer's capture and sound 1 for the
                    // player's.
                    if (sound) {
                        if (type == 1 && computerScored) {
                            try {
                                MenuScreen.objSoundPlayer.playSound(0);
                            } catch (Exception e) {
                                System.out.println("Exception " + e);
                            }
                        } else if (type == 1 && !computerScored) {
                            MenuScreen.objSoundPlayer.playSound(1);



                        } else if (type == 0) {
                            MenuScreen.objSoundPlayer.playSound(1);
                        }
                        sound = false;
                    }
                } else if (MainCanvas.gamePaused) {
                    // While paused only the banner is drawn, and no turn, timer or animation
                    // advances.
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 150, 240, 20);
                    g.setFont(MainCanvas.fBS);
                    g.setColor(255, 255, 255);
                    g.drawString("PAUSED", 120, 150, 17);
                }
            }
        }

    }

    /**
     * Handles one key press. The negative codes are device key codes, and 50, 56, 52, 54, 53 and
     * 42 are the keypad keys 2, 8, 4, 6, 5 and star. On the board the arrows move the cursor while
     * select is 0 and pick the pending line's direction while select is 1.
     */
    public void keyPressed(int key) {
        switch (key) {
            case -1:
            case 50: {
                // On the picker, up moves to the previous level, stopping at 1.
                if(chooseLevel)
                {
                    MainCanvas.level--;
                    if (MainCanvas.level <= 1)
                    {
                        MainCanvas.level = 1;
                    }
                }
                else if (turn == 0 || turn == 7) {
                    // The cursor moves one dot up and wraps from row 0 to row 10 (y = 220).
                    if (select == 0) {
                        try {
                            MenuScreen.objSoundPlayer.playSound(3);
                        } catch (Exception e) {
                            System.out.println("Exception " + e);
                        }
                        MenuScreen.objSoundPlayer.stopSounds();
                        cy = cy - (diff_y);
                        if (cy < 0) {
                            cy = tot_y - (diff_y);
                        }
                    } else if (select == 1) {
                        // With a line pending, up picks its direction: the first free one in the
                        // order up, down, left, right, judged by rc's flags at the cursor dot.
                        lx1 = cx;
                        if (rc[(cx) / diff_x][(cy) / diff_y].up) {
                            if (rc[(cx) / diff_x][(cy) / diff_y].dn) {
                                if (rc[(cx) / diff_x][(cy) / diff_y].lft) {
                                    ly1 = cy;
                                    lx1 = cx + diff_x;
                                } else {
                                    ly1 = cy;
                                    lx1 = cx - diff_x;
                                }

                            } else {
                                ly1 = cy + diff_y;
                            }
                        } else {
                            ly1 = cy - diff_y;
                        }
                    }//select
                }
                break;
            }

            case -2:
            case 56: {
                if(chooseLevel)
                {
                    MainCanvas.level++;
                    // Down on the picker stops at currlevel, the highest unlocked level.
                    if (MainCanvas.level >= MainCanvas.currlevel)
                    {
                        MainCanvas.level = MainCanvas.currlevel;
                    }
                }
                else if (turn == 0 || turn == 7) {
                    if (select == 0) {
                        try {
                            MenuScreen.objSoundPlayer.playSound(3);
                        } catch (Exception e) {
                            System.out.println("Exception " + e);
                        }
                        MenuScreen.objSoundPlayer.stopSounds();
                        cy = cy + (diff_y);
                        if (cy >= tot_y) {
                            cy = 0;
                        }
                    } else if (select == 1) {
                        lx1 = cx;
                        // Down prefers down, then up, then left, then right.
                        if (rc[(cx) / diff_x][(cy) / diff_y].dn) {
                            if (rc[cx / diff_x][cy / diff_y].up) {
                                if (rc[(cx) / diff_x][(cy) / diff_y].lft) {
                                    ly1 = cy;
                                    lx1 = cx + diff_x;
                                } else {
                                    ly1 = cy;
                                    lx1 = cx - diff_x;
                                }

                            } else {
                                ly1 = cy - diff_y;
                            }
                        } else {
                            ly1 = cy + diff_y;
                        }
                    }//select
                }
                break;
            }

            case -3:
            case 52: {
                // Left and right have no picker action; on the board they move the cursor sideways
                // with wrap-around, or pick a pending line's direction.
                if (turn == 0 || turn == 7) {
                    if (select == 0) {
                        try {
                            MenuScreen.objSoundPlayer.playSound(3);
                        } catch (Exception e) {
                            System.out.println("Exception " + e);
                        }
                        MenuScreen.objSoundPlayer.stopSounds();
                        cx = cx - (diff_x);
                        if (cx < 0) {
                            cx = tot_x - (diff_x);
                        }
                    } else if (select == 1) {
                        ly1 = cy;
                        // Left prefers left, then right, then up, then down.
                        if (rc[(cx) / diff_x][(cy) / diff_y].lft) {
                            if (rc[(cx) / diff_x][(cy) / diff_y].rgt) {
                                if (rc[(cx) / diff_x][(cy) / diff_y].up) {
                                    lx1 = cx;
                                    ly1 = cy + diff_y;
                                } else {
                                    lx1 = cx;
                                    ly1 = cy - diff_y;
                                }

                            } else {
                                lx1 = cx + diff_x;
                            }
                        } else {
                            lx1 = cx - diff_x;
                        }
                    }//select
                }
                break;
            }

            case -4:
            case 54:

            {
                if (turn == 0 || turn == 7) {
                    if (select == 0) {
                        try {
                            MenuScreen.objSoundPlayer.playSound(3);
                        } catch (Exception e) {
                            System.out.println("Exception " + e);
                        }
                        MenuScreen.objSoundPlayer.stopSounds();
                        cx = cx + (diff_x);
                        if (cx >= tot_x) {
                            cx = 0;
                        }
                    } else if (select == 1) {

                        ly1 = cy;
                        // Right prefers right, then left, then up, then down.
                        if (rc[(cx) / diff_x][(cy) / diff_y].rgt) {
                            if (rc[(cx) / diff_x][(cy) / diff_y].lft) {
                                if (rc[(cx) / diff_x][(cy) / diff_y].up) {
                                    lx1 = cx;
                                    ly1 = cy + diff_y;
                                } else {
                                    lx1 = cx;
                                    ly1 = cy - diff_y;
                                }
                            } else {
                                lx1 = cx - diff_x;
                            }
                        } else {
                            lx1 = cx + diff_x;
                        }
                    }//select
                }
                break;
            }
            case -5:
            case 53: {

                if(chooseLevel)
                {
                    // The picker stores the level minus one because the select key on the
                    // level-text screen adds one; reset() then opens that screen.
                    level = MainCanvas.level -1;
                    sx = 1;
                    chooseLevel=false;
                    reset();
                    break;
                }

                // Board keys act only after loading, outside the picker and while not paused.
                if (imagesCreated&&!chooseLevel&&!MainCanvas.gamePaused){
                if ((turn == 0 || turn == 7) && scrn == 0) {
                    if (select == 0) {
                        // First press: the line starts at the cursor dot, and its end is chosen as
                        // for the up key, the first free of up, down, left, right.
                        lx = cx;
                        ly = cy;
                        lx1 = cx;
                        if (rc[(cx) / diff_x][(cy) / diff_y].up) {
                            if (rc[(cx) / diff_x][(cy) / diff_y].dn) {
                                if (rc[(cx) / diff_x][(cy) / diff_y].lft) {
                                    ly1 = cy;
                                    lx1 = cx + diff_x;
                                } else {
                                    ly1 = cy;
                                    lx1 = cx - diff_x;
                                }

                            } else {
                                ly1 = cy + diff_y;
                            }
                        } else {
                            ly1 = cy - diff_y;
                        }
                        // A dot with all four flags set has no line left to draw, so nothing is
                        // selected. The border flags on rc count here, so a corner dot is full
                        // once its two inward lines exist.
                        if ((rc[(cx) / diff_x][(cy) / diff_y].rgt == true) && (rc[(cx) / diff_x][(cy) / diff_y].lft == true) && (rc[(cx) / diff_x][(cy) / diff_y].up == true) && (rc[(cx) / diff_x][(cy) / diff_y].dn == true)) {
                            select = 0;
                        } else {
                            select = 1;
                        }
                    } else if (select == 1) {
                        try {
                            MenuScreen.objSoundPlayer.playSound(2);
                        } catch (Exception e) {
                            System.out.println("Exception " + e);
                        }
                        MenuScreen.objSoundPlayer.stopSounds();
                        optionPicked=false;
                        // The cursor cannot move while select is 1, so this is the Rect at (lx,
                        // ly), which drawLine() requires as its receiver.
                        rc[cx / diff_x][cy / diff_y].drawLine(lx, ly, lx1, ly1);
                        if (turn == 0 || turn == 7) {
                            select = 0;
                        }
                        // playerMoves counts moves for the pause rule. pauseFrames restarts the
                        // pause timer.
                        playerMoves++;
                        pauseFrames = 0;
                        // drawLine() records the marker only on turns 0 and 1, so setting it here
                        // also shows the second player's line in two-player play.
                        hx = lx;
                        hx1 = lx1;
                        hy = ly;
                        hy1 = ly1;
                    }//select
                } else if (turn == 100 && scrn == 1 && type == 1) {
                    // On the level-text screen select starts the next level: reset() clears the
                    // board and sets scrn to 1, level advances, currlevel unlocks it in the
                    // picker, and scrn 0 then shows the board.
                    reset();
                    level++;
                    if(MainCanvas.currlevel<=level){
                    MainCanvas.currlevel=level;}
                    scrn=0;
                }
                // On the end screen select works only once endTimer has reached 19.
                if(scrn==2&&endTimer==19)
                {
                    if(type==0)
                    {
                        // Two-player games return straight to menu scene 2.
                        MenuScreen.hlx = 240;
                        MenuScreen.hly = 0;
                        MenuScreen.cmm = false;
                        MenuScreen.scene = 2;
                        MenuScreen.menuNo = 0;
                        MenuScreen.menuSelect = 0;
                        MainCanvas.SCREEN = 0;
                        MainCanvas.gameState = 2;
                    }
                    else if(type==1)
                    {
                        // When all five stored high scores are above Score the game returns to the
                        // menu; otherwise menu scene 5 opens. The menu selection and SCREEN are
                        // reset in both cases.
                        if(ScoreThread.intNameScore[0] > Score && ScoreThread.intNameScore[1] > Score && ScoreThread.intNameScore[2] > Score && ScoreThread.intNameScore[3] > Score && ScoreThread.intNameScore[4] > Score)
                        {
                            MenuScreen.hlx = 240;
                            MenuScreen.hly = 0;
                            MenuScreen.cmm = false;
                            MenuScreen.scene = 2;
                            MenuScreen.menuNo = 0;
                            MenuScreen.menuSelect = 0;
                            MainCanvas.SCREEN = 0;
                            MainCanvas.gameState = 2;
                        }
                        else
                        {
                           MenuScreen. scene = 5;
                        }


                        MenuScreen.menuSelect = 0;
                        MainCanvas.SCREEN = 0;
                    }

                }
                }
                break;
            }

            case -7: {
                // Pause toggles only on the board screen after loading.
                if (imagesCreated && !chooseLevel && scrn != 2&&scrn != 1) {
                    MainCanvas.gamePaused = !MainCanvas.gamePaused;
                }
                break;
            }
            case -6: {
                // The game is paused and menu scene 3 opens; this is not available on the picker
                // or on screens 1 and 2.
                if (!chooseLevel && scrn != 2 && scrn != 1) {

                    MenuScreen.come = false;
                    MenuScreen.ccm = false;

                    MenuScreen.abc = 120;
                    MenuScreen.ab = 35;
                    MenuScreen.hlx = 240;
                    MenuScreen.hly = 320;
                    MainCanvas.gamePaused = true;
                    MenuScreen.scene = 3;
                    MenuScreen.menuNo = 0;
                    MenuScreen.menuSelect = 0;
                    MainCanvas.SCREEN = 0;
                }
                break;
            }
            case -8: {
                break;
            }
            default: {
                // The star key drops a pending line without drawing it.
                if (key == 42) {

                    select = 0;
                }
            }
        }
    }

    /**
     * A dot of the grid. Its four flags mark the lines leaving it up, down, left and right; only
     * the top-left dot of a box carries that box's owner (name) and its capture animation state.
     */
    public class Rect {

        /**
         * A new Rect starts with lft and rgt set; reset() clears them before play.
         */
        boolean lft = true, rgt = true, up, dn, ani;
        /**
         * name is 2 for no owner, 0 for turn 0's boxes, 1 for the computer's or the second
         * player's, and 10 for boxes closed in the trial search. ani1 is the animation image index
         * and ani2 its frame count.
         */
        int name = 2, ani1, ani2;

        /**
         * Adds the line from pixel (hx2, hy2) to (hx3, hy3), which must be one dot apart on one
         * axis. It must be called on the Rect of the starting dot, because that Rect gets the flag
         * for the line's direction while the end dot's flag is set through rc. It then checks the
         * one or two boxes beside the line and passes the turn unless one was closed; outside
         * turns 10 to 12 the line is mirrored into rc_copy by coordinates.
         */
        public void drawLine(int hx2, int hy2, int hx3, int hy3) {


            // The last-move marker follows lines drawn on turns 0 and 1 and is zeroed on every
            // other turn.
            if (turn == 1 || turn == 0) {
                hx = hx2;
                hx1 = hx3;
                hy = hy2;
                hy1 = hy3;
            } else {
                hx = 0;
                hx1 = 0;
                hy = 0;
                hy1 = 0;
            }

            int rt1 = 0, rt2 = 0;
            if (hx2 == hx3) {
                // A downward line: its boxes are the one to its right, (x, y), and the one to its
                // left, (x - 1, y), each skipped at the board's edge.
                if (hy2 < hy3) {
                    dn = true;
                    rc[hx3 / diff_x][hy3 / diff_y].up = true;

                    // Trial turns leave rc_copy untouched, so the searches never change the real
                    // board, and rc is later restored from it.
                    if (turn != 10 && turn != 11 && turn != 12) {
                        rc_copy[(hx2) / diff_x][hy2 / diff_y].dn = true;
                        rc_copy[hx3 / diff_x][hy3 / diff_y].up = true;
                    }

                    if (hx2 / diff_x != 10) {
                        rt1 = check(hx2 / diff_x, hy2 / diff_y);
                    }
                    if (hx2 / diff_x != 0) {
                        rt2 = check(hx2 / diff_x - 1, hy2 / diff_y);
                    }

                } else {
                    // An upward line: its boxes are found from the upper end (hx3, hy3).
                    up = true;
                    rc[hx3 / diff_x][hy3 / diff_y].dn = true;
                    if (turn != 10 && turn != 11 && turn != 12) {
                        rc_copy[(hx3) / diff_x][hy3 / diff_y].dn = true;
                        rc_copy[hx2 / diff_x][(hy2) / diff_y].up = true;
                    }

                    if (hx2 / diff_x != 10) {
                        rt1 = check(hx3 / diff_x, hy3 / diff_y);
                    }
                    if (hx3 / diff_x != 0) {
                        rt2 = check(hx3 / diff_x - 1, hy3 / diff_y);
                    }
                }

            } else if (hy2 == hy3) {
                // A rightward line: its boxes are the one below, (x, y), and the one above, (x, y
                // - 1).
                if (hx2 < hx3) {
                    rgt = true;
                    rc[hx3 / diff_x][hy3 / diff_y].lft = true;
                    if (turn != 10 && turn != 11 && turn != 12) {
                        rc_copy[(hx3) / diff_x][hy3 / diff_y].lft = true;
                        rc_copy[hx2 / diff_x][(hy2) / diff_y].rgt = true;

                    }


                    if (hy2 / diff_y != 10) {

                        rt1 = check(hx2 / diff_x, hy2 / diff_y);


                    }
                    if (hy2 / diff_y != 0) {
                        rt2 = check(hx2 / diff_x, hy2 / diff_y - 1);
                    }
                } else {
                    // A leftward line: its boxes are found from the left end (hx3, hy3).
                    lft = true;
                    rc[hx3 / diff_x][hy3 / diff_y].rgt = true;
                    if (turn != 10 && turn != 11 && turn != 12) {
                        rc_copy[(hx2) / diff_x][hy2 / diff_y].lft = true;
                        rc_copy[hx3 / diff_x][hy3 / diff_y].rgt = true;
                    }

                    if (hy2 / diff_y != 10) {
                        rt1 = check(hx3 / diff_x, hy3 / diff_y);
                    }
                    if (hy3 / diff_y != 0) {
                        rt2 = check(hx3 / diff_x, hy3 / diff_y - 1);
                    }
                }
            }
            // check() ran before the turn changes below, so a closed box went to the side that
            // drew the line. computerScored tells the sound code which side scored.
            if (rt1 == 4 || rt2 == 4) {
                // a box was closed: the same side moves again
                if ((turn == 0 || turn == 7)) {
                    sound = true;
                    computerScored=false;
                } else if (turn == 1) {

                    sound = true;
                    computerScored=true;
                }
                select = 0;


            } else {
                // No box was closed, so the turn passes: 0 and 1 against the computer, 0 and 7
                // between two players. Turns 10 to 12 match neither and stay as they are, which
                // keeps the trial searches in their turn.
                if (type == 1) {
                    if (turn == 0) {
                        turn = 1;
                    } else if (turn == 1) {
                        turn = 0;
                    }
                } else if (type == 0) {
                    if (turn == 0) {
                        turn = 7;
                    } else if (turn == 7) {
                        turn = 0;
                    }
                }

                rt1 = 0;
                rt2 = 0;
                select = 0;
            }
        }//drawLine
    }
    /**
     * Returns true when the rectangle at (x1, y1) of size w1 by h1 and the one at (x2, y2) of size
     * w2 by h2 overlap or touch. The edges are inclusive, so (0, 0, 10, 10) and (10, 10, 5, 5)
     * count as colliding.
     */
    public boolean collided(int x1, int y1, int w1, int h1, int x2, int y2, int w2,int h2) {
        boolean collided = false;
        if (x1+w1 >= x2 && x1 <= x2 + w2 && y1+h1 >= y2 && y1 <= y2 + h2) {
            collided = true;
        }
        return collided;
    }
}
