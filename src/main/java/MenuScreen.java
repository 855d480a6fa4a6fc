/*
 * Drives the game's front-end screens: a timed loading and logo sequence, a title screen, the main
 * and in-game menus with their text, sound, score and exit pages, and the score-submission screen.
 * paint draws whatever the static scene and menuNo pair selects, and keyPressed moves between
 * those states and changes static fields of GameScreen and MainCanvas that other classes read.
 * Long texts are word-wrapped once by readIntoBuffer during loading, then drawn a page at a time
 * by displayText, which stores the linesperpage value that keyPressed uses to bound scrolling.
 * Network score work is handed to ScoreThread objects, and the gettingHOF/gotHOF and
 * settingHOF/settingHOF1/setHOF flags step the pages through their stages.
 */
import com.melrabex.j2me.sound.SoundPlayer;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuScreen implements Const {

	/**
	 * Current network worker: it is built with 0 for the hall-of-fame fetch, 1 when a score is
	 * submitted and 2 when submission is declined, and # on the hall-of-fame page closes its is
	 * and c streams.
	 */
	ScoreThread scoreThread;

	Graphics g;
	static byte arrowFrame;
	static boolean come, go;
	static boolean ssss;
	static int hlx = 240, hly;
	static boolean gmm = true;
	static boolean cmm = false;
	static boolean gm = true;
	static boolean ccm = false;

	Image imgIntro;
	Image imgLoad;

	static Image arrowr;
	static Image arrowg;
	static Image bg;
	static Image intro;
	static Image load;
	static Image line;
	static Image arrow1;
	static Image press;
	static boolean goo;

	static Image[] arrow = new Image[3];

	static boolean arrowRising;
	static int count;

	static Image mn;
	static Image wn;
	static Image cm;
	static Image chq;

	/**
	 * Volume percentage in steps of 10, kept between 0 and 100 by the left/right handlers; the
	 * sound page fills one bar per 10 percent.
	 */
	static int intVol = 100;

	/**
	 * Top-level screen selector: 0 loading logo, 1 title, 2 main menu and its pages, 3 in-game
	 * menu, 4 game over text, 5 score submission.
	 */
	static int scene = 0;
	/**
	 * Page shown inside scenes 2 and 3: 0 is the list itself, any other value is the index of the
	 * chosen strMenu1 or strMenu2 entry, because fire copies menuSelect into it.
	 */
	static int menuNo = 0;
	/**
	 * Highlighted row of the current list; up and down wrap it around the list length.
	 */
	static int menuSelect = 0;
	/**
	 * bgx1 counts down once per title frame, so the press image appears after 10 frames.
	 */
	static int bgx1 = 10, bgx2 = 0;

	/**
	 * Loading step counter for scene 0: steps 0 to 7 each load one group of resources, then it
	 * keeps counting to 30 before the title shows.
	 */
	int intLoad = 0;
	/**
	 * Row selected on the sound page: 0 is the volume bars, 1 the mute line.
	 */
	int soundSel = 0;

	/**
	 * Entry i opens page i when chosen; drawMenu rewrites entry 0 to match MainCanvas.gameState.
	 */
	static final String[] strMenu1 = { "START", "INSTRUCTIONS", "CONTROLS",
			"SOUND SETTINGS", "TOP SCORE", "HALL OF FAME", "ABOUT", "EXIT" };

	/**
	 * In-game list used in scene 3; drawMenu also rewrites its entry 0.
	 */
	static final String[] strMenu2 = { "CONTINUE", "NEW GAME", "MAIN MENU" };

	/**
	 * File paths indexed by the numbers passed to SoundPlayer and parallel to the type array
	 * below; paint plays index 4, the MIDI file.
	 */
	protected static String g_strSndArr[] = { "/sound/obox.wav",
			"/sound/ubox.wav", "/sound/selection.wav", "/sound/runs.wav",
			"/sound/intro.mid" };

	// Sound Type Array
	protected static String g_strSndTypeArr[] = { "audio/x-wav", "audio/x-wav",
			"audio/x-wav", "audio/x-wav", "audio/midi" };

	// SoundPlayer obj
	protected static SoundPlayer objSoundPlayer;

	static Image[] intrro = new Image[8];

	/**
	 * linesperpage and yplay are rewritten by each displayText call; disp is the page index shared
	 * by paint and keyPressed and is reset to 0 when returning to the list.
	 */
	int linesperpage, disp, yplay;

	/**
	 * Wrapped lines for the instructions, controls, hall-of-fame notice, about and submission
	 * pages, filled at loading step 3.
	 */
	Vector vecG2P = new Vector();
	Vector vecH2P = new Vector();
	Vector vecHOF = new Vector();
	Vector vecCRD = new Vector();
	Vector vecSUB = new Vector();

	public Logo logo;
	/**
	 * The loading scene lowers the top byte of this value by 5 per frame while increTrans is set.
	 */
	int intTrans = 0xff000000;
	boolean increTrans = true;
	int[] rect_x = { 0, 240, 240, 0 };
	int[] rect_y = { 0, 0, 320, 320 };

	/**
	 * gettingHOF marks that the table was requested, gettingHOF1 that its ScoreThread was started,
	 * gotHOF that the table can be drawn.
	 */
	boolean gettingHOF;
	boolean gettingHOF1;
	boolean gotHOF;

	/**
	 * settingHOF marks a submission started and settingHOF1 that its result can be shown; setHOF
	 * picks the success or failure message.
	 */
	boolean settingHOF;
	boolean settingHOF1;
	boolean setHOF;

	/**
	 * Frames waited on the hall-of-fame page before the fetch thread starts.
	 */
	int cntHOF = 0;

	static int abc = 120, ab = 35;
	Image g_imgdigital, g_imgLoad;

	/**
	 * Loads the two logo-screen images and builds the animated Logo from the .anu data over
	 * logo.png; an exception at any step is swallowed, leaving the later fields null.
	 */
	public MenuScreen() {
		try {
			this.g_imgdigital = Image
					.createImage("/intro/digital-ent.png");
			this.g_imgLoad = Image.createImage("/intro/logo.png");
			AnuData ad = new AnuData("/intro/logo.anu", this.g_imgLoad,
					this.g_imgLoad, false);
			this.logo = new Logo(ad);
		} catch (Exception e) {

		}
	}

	/**
	 * Called once per frame; besides drawing, it advances per-frame counters (loading steps, title
	 * delay, hall-of-fame wait), so the frame rate sets how long each stage lasts.
	 */
	public void paint(Graphics g) {
		this.g = g;
		// Intro music (index 4) is requested on every frame that shows a menu list or the title,
		// but not in the submission scene.
		if (scene > 0 && scene != 5 && menuNo == 0) {
			objSoundPlayer.playSound(4);
		}
		// Scenes 0 and 1 fill the whole screen themselves; every other scene starts from bg, which
		// loading step 1 provides before any of them can run.
		if (scene != 0 && scene != 1) {
			g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
		switch (scene) {
		case 0:
			try {
				// resources are loaded one step per frame while the logo plays
				if (intLoad == 0) {
					// Step 0 reads the stored top scores before any image is loaded.
					ScoreThread.readRecordStore();
				} else if (intLoad == 1) {
					MainCanvas.imgAU = Image.createImage("/intro/au.png");
					MainCanvas.imgAD = Image.createImage("/intro/ad.png");

					bg = Image.createImage("/intro/bg.png");
				} else if (intLoad == 2) {
					MainCanvas.imgLock = Image.createImage("/intro/lock.png");
				} else if (intLoad == 3) {
					// Each text is wrapped to 176 pixels, of which readIntoBuffer keeps 166 after
					// its 5-pixel margins.
					vecG2P = readIntoBuffer(
							"During ancient times, mighty kings pitted their wits against rival monarchs in this game of luck and skill in a bid to conquer them without bloodshed! The one who captured the most provinces was declared the victor! You are the Ruler of Zartak, and you have set out to conquer all and build a mighty empire!",
							176);

					vecH2P = readIntoBuffer(
							"The green line indicates the last turn played in the game. ^^2 / UP to move Up ^4 / LEFT to move Left ^6 / RIGHT to move Right ^8 / DOWN to move Down ^5 / Fire to select ^* to cancel selection",
							176);

					vecHOF = readIntoBuffer(
							"List of top 10 players and their score. Downloading data may ^take some time. This functionality is available only with compatible handsets and operator networks.",
							176);

					vecCRD = readIntoBuffer(
							"^Clash Of Empires ^============================== ^\u00A9 2007 Acme Games. ^All Rights Reserved. ^www.acmegames.example",
							176);

					vecSUB = readIntoBuffer(
							"Wanna compete with other gamers? ^Submit your score now ... ^^(Note: This function is available  only with compatible handsets & operator networks.)",
							176);
				} else if (intLoad == 4) {
					intro = Image.createImage("/intro/intro.png");
					press = Image.createImage("/intro/press.png");
					// The sound player only exists from step 4 on, and it starts with
					// MainCanvas.soundON as its mute state.
					objSoundPlayer = new SoundPlayer(g_strSndArr,
							g_strSndTypeArr);
					objSoundPlayer.soundON = MainCanvas.soundON;
				} else if (intLoad == 5) {
					mn = Image.createImage("/game/man5.png");
					wn = Image.createImage("/game/woman5.png");
					cm = Image.createImage("/game/comp4.png");
					load = Image.createImage("/intro/loding.png");
				} else if (intLoad == 6) {
					arrow[0] = Image.createImage("/intro/arrow6.png");
					arrow[1] = Image.createImage("/intro/arrow7.png");
				} else if (intLoad == 7) {
					chq = Image.createImage("/intro/che.png");
				}

				// Every loading frame clears to black, draws the company image, then the logo
				// image through a 172x44 clip so only that window of it shows.
				g.setColor(0);
				g.setClip(0, 0, 240, 320);
				g.fillRect(0, 0, 240, 320);

				g.drawImage(this.g_imgdigital, 30, 182, Graphics.TOP
						| Graphics.LEFT);

				g.setClip(26, 138, 172, 44);
				g.drawImage(this.g_imgLoad, 14, 138, Graphics.TOP
						| Graphics.LEFT);

				// From 0xff the top byte drops 5 per frame, so the int stays negative for 25 steps
				// and the 26th subtraction wraps past Integer.MIN_VALUE to 0x7d000000; from then
				// on, if count is positive, fading stops at 0.
				if (this.increTrans) {
					this.intTrans -= 5 << 24;
					if (this.intTrans >= 0 && count > 0) {
						this.increTrans = false;
						this.intTrans = 0;
					}
				}

				// The full-screen clip is restored so the logo animation is not cut by the 172x44
				// window.
				g.setClip(0, 0, 240, 320);
				this.logo.update();
				this.logo.paint(g);

				if (intLoad > 30) {
					this.intTrans = 0xFFFFFFFF;
					this.increTrans = true;
				}

				// The frame where intLoad reaches 30 hands over to the title, so the logo runs for
				// 31 frames.
				if (intLoad >= 30) {
					scene = 1;
				} else {
					intLoad++;
				}
			} catch (Exception exp) {
				System.out.println("intro scene = " + scene + " Error = " + exp);
			}
			break;
		case 1:
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, 240, 320);
			g.setColor(0xff0000);
			g.setFont(MainCanvas.fBS);
			g.drawImage(intro, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setColor(0, 0, 0);

			if (bgx1 > 0) {
				bgx1--;
			}
			if (bgx1 <= 0) {
				g.drawImage(press, 120, 302,
						Graphics.HCENTER | Graphics.TOP);
			}
			break;
		case 2:
			switch (menuNo) {
			case 0:
				// Main list starts at y 35; drawMenu adds its own row offsets.
				drawMenu(g, strMenu1, 120, 35,
						menuSelect);
				break;
			case 1:
				g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
				displayText(g, vecG2P, 12, 15, 120,
						70, disp);

				g.setFont(MainCanvas.fBS);
				g.setColor(0x54140e);
				g.drawString("INSTRUCTIONS", 120,
						(30), Graphics.HCENTER | Graphics.TOP);

				g.drawString("BACK(#)", 215, 295,
						Graphics.RIGHT | Graphics.BOTTOM);

				break;
			case 2:
				g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
				displayText(g, vecH2P, 12, 15, 120,
						70, disp);
				
				g.setFont(MainCanvas.fBS);
				g.setColor(0x54140e);
				g.drawString("CONTROLS", 120, 30
						, Graphics.HCENTER | Graphics.TOP);
				g.drawString("BACK(#)", 215, 295,
						Graphics.RIGHT | Graphics.BOTTOM);
				break;
			case 3:
				// Bar i sits at x 50+12i with height 5i standing on y 140; with intVol 70 bars 1
				// to 7 are filled and all ten are outlined.
				for (int i = 1; i <= 10; i++) {
					if (i <= (intVol / 10)) {
						g.setColor(0x54140e);
						g.fillRect((50) + (i * 12), (140) - (i * 5), 10, i * 5);
					}
					g.setColor(0xffffff);
					g.drawRect((50) + (i * 12), (140) - (i * 5), 10, i * 5);
				}
				g.setFont(MainCanvas.fPS);
				g.setColor(0x54140e);
				
				g.drawString("Volume (" + intVol + "%)", 120,
						150, Graphics.HCENTER | Graphics.TOP);
				
				// A frame marks the row that left/right or fire will act on.
				if (soundSel == 0) {
					g.drawRect(40, 80, 156, 90);
				} else if (soundSel == 1) {
					g.drawRect(40, 170, 156, 30);
				}
				g.setColor(0x54140e);
				// The label names the mute state, so sound on reads Mute OFF.
				if (MainCanvas.soundON) {
					g.drawString("Mute OFF", 120, 180,
							Graphics.HCENTER | Graphics.TOP);
				} else {
					g.drawString("Mute ON", 120, 180,
							Graphics.HCENTER | Graphics.TOP);
				}
				g.setFont(MainCanvas.fBS);
				g.setColor(0x54140e);
				g.drawString("SOUND SETTINGS", 120, 30,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString("BACK(#)", 215, 295,
						Graphics.RIGHT | Graphics.BOTTOM);
				break;
			case 4:
				g.setFont(MainCanvas.fPS);
				g.setColor(0x54140e);
				// ScoreThread draws the stored table; the column headers go at y 110 above it.
				ScoreThread.showTopScore(g);

				g.setFont(MainCanvas.fBS);
				g.drawString("No.", 45, 110, Graphics.HCENTER | Graphics.TOP);
				g.drawString("Name", 95, 110, Graphics.HCENTER | Graphics.TOP);
				g.drawString("Score", 185, 110, Graphics.HCENTER | Graphics.TOP);
				g.setColor(0x54140e);
				g.drawString("TOP SCORE", 120, 30,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString("BACK(#)", 215, 295,
						Graphics.RIGHT | Graphics.BOTTOM);
				break;
			case 5:
				// Three stages: notice text until * is pressed, a wait message while fetching,
				// then the table once gotHOF is set.
				if (!gettingHOF && !gotHOF) {
					displayText(g, vecHOF, 12, 15, 120,
							70, disp);
				} else if (gettingHOF && !gotHOF) {
					g.setFont(MainCanvas.fPS);
					g.setColor(0x54140e);
					g.drawString("GETTING SCORE ...",
							120, 160, Graphics.HCENTER | Graphics.TOP);
					
					// wait a few frames so the message shows before the request starts
					if (cntHOF < 5) {
						cntHOF++;
					} else if (!gettingHOF1) {
						gettingHOF1 = true;
						scoreThread = new ScoreThread(this, 0);
					}
				} else if (gettingHOF && gotHOF) {
					g.setFont(MainCanvas.fPS);
					g.setColor(0x54140e);
					ScoreThread.showHOF(g);

					g.setFont(MainCanvas.fBS);
					g.setColor(0x54140e);
					g.drawString("NO.", 50, 60, Graphics.HCENTER | Graphics.TOP);
					g.drawString("NAME", 100, 60, Graphics.HCENTER | Graphics.TOP);
					g.drawString("SCORE", 180, 60, Graphics.HCENTER | Graphics.TOP);
				}
				// Soft-key labels appear only in the notice and table stages; during a fetch none
				// are drawn, though # still works.
				g.setFont(MainCanvas.fBS);
				g.setColor(0x54140e);
				if (!gettingHOF && !gotHOF) {
					g.setColor(0x54140e);
					g.drawString("HALL OF FAME", 120, 30,
							Graphics.HCENTER | Graphics.TOP);
					g.drawString("CONTINUE(*)", 20, 295,
							Graphics.BOTTOM | Graphics.LEFT);
					g.setColor(0x54140e);
					g.drawString("BACK(#)", 215, 295,
							Graphics.RIGHT | Graphics.BOTTOM);
				}

				if (gettingHOF && gotHOF) {
					g.setColor(0x54140e);
					g.drawString("BACK(#)", 215, 295,
							Graphics.RIGHT | Graphics.BOTTOM);
				}
				break;
			case 6:
				displayText(g, this.vecCRD, 12, 15, 120,
						70, disp);
				g.setFont(MainCanvas.fBS);
				g.setColor(0x54140e);
				g.drawString("ABOUT", 120, 30,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString("BACK(#)", 215, 295,
						Graphics.RIGHT | Graphics.BOTTOM);
				break;
			case 7:
				// Sounds stop while the exit question is up; * then sets MainCanvas.SCREEN to 2
				// and # returns to the list.
				if (MainCanvas.soundON) {
					objSoundPlayer.stopSounds();
				}
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, 240, 320);
				g.setFont(MainCanvas.fBS);
				g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.setColor(0x54140e);
				g.drawString("DO YOU REALLY WANT", 120,
						150, Graphics.HCENTER | Graphics.TOP);
				g.drawString("TO EXIT?", 120, 170,
						Graphics.HCENTER | Graphics.TOP);
				g.setColor(0x54140e);
				g.drawString("YES(*)", 20, 295, Graphics.BOTTOM | Graphics.LEFT);

				g.setColor(0x54140e);
				g.drawString("NO(#)", 215, 295, Graphics.RIGHT | Graphics.BOTTOM);
				break;
			}
			break;
		case 3:
			switch (menuNo) {
			case 0:
				// The in-game list starts lower, at y 70.
				drawMenu(g, strMenu2, 120, 70, menuSelect);
				break;
			case 7:
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, 240, 320);
				g.setFont(MainCanvas.fBS);
				g.setColor(0x54140e);
				g.drawString("DO YOU REALLY WANT", 120,
						150, Graphics.HCENTER | Graphics.TOP);
				g.drawString("TO EXIT?", 120,
						170, Graphics.HCENTER | Graphics.TOP);
				g.setColor(0x54140e);
				g.drawString("YES(*)", 20, 295, Graphics.BOTTOM | Graphics.LEFT);
				g.setColor(0x54140e);
				g.drawString("NO(#)", 215, 295, Graphics.RIGHT | Graphics.BOTTOM);
				break;
			}
			break;
		case 4:
			// The text appears only once go is set, which the NEW GAME choice in scene 3 does.
			if (go) {
				g.setColor(0xff0000);
				g.setFont(MainCanvas.fBS);
				g.drawString("Game Over", 120,
						160, Graphics.HCENTER | Graphics.TOP);
			}
			break;

		case 5:
			// Same staging as the hall of fame: prompt, in-progress message, then a result with OK
			// and, after failure, a retry key.
			if (!settingHOF && !settingHOF1) {
				displayText(g, vecSUB, 12, 15, 120,
						70, disp);
				g.setFont(MainCanvas.fBS);
				g.setColor(0x54140e);
				g.setColor(0x54140e);
				g.drawString("YES(*)", 20, 295, Graphics.BOTTOM | Graphics.LEFT);
				g.setColor(0x54140e);
				g.drawString("NO(#)", 215, 295, Graphics.RIGHT | Graphics.BOTTOM);
			} else if (settingHOF && !settingHOF1) {
				g.setFont(MainCanvas.fPS);
				g.setColor(0x54140e);
				g.drawString("SUBMITTING SCORE ...",
						120, 160, Graphics.HCENTER | Graphics.TOP);
			} else if (settingHOF && settingHOF1) {
				g.setFont(MainCanvas.fPS);
				g.setColor(0x54140e);
				if (setHOF) {
					g.drawString("SCORE SUCCESSFULLY SUBMITTED.",
							120, 160, Graphics.HCENTER | Graphics.TOP);
				} else {
					g.drawString("SCORE NOT SUBMITTED",
							120, 160, Graphics.HCENTER | Graphics.TOP);

					g.setFont(MainCanvas.fBS);
					g.setColor(0x54140e);
					g.drawString("Try Again(*)", 20, 295,
							Graphics.BOTTOM | Graphics.LEFT);
				}
				g.setFont(MainCanvas.fBS);
				g.setColor(0x54140e);
				g.drawString("OK(#)", 215, 295,
						Graphics.RIGHT | Graphics.BOTTOM);
			}
			break;
		}
	}

	/**
	 * Only updates state; the next paint shows the result. Negative codes are soft and navigation
	 * keys, positive ones the keypad characters noted beside each case.
	 */
	public void keyPressed(int code) {
		switch (code) {
		case -7: // right soft key
		case 35: // #
			if (scene == 2) {
				// The worker's connection and stream are closed and the reference dropped before
				// anything else on the hall-of-fame page.
				if (menuNo == 5) {
					if (scoreThread != null) {
						try {
							if (scoreThread.is != null) {
								scoreThread.is.close();
								scoreThread.is = null;
							}
							if (scoreThread.c != null) {
								scoreThread.c.close();
								scoreThread.c = null;
							}

							scoreThread = null;
						} catch (Exception exp) {

						}
					}
				}
				// While a fetch is pending (gettingHOF set, gotHOF not) # stays on the page; the
				// flag resets below return it to the notice text, and a second # then reaches the
				// list.
				if (!(gettingHOF) || gotHOF) {
					if (menuNo != 0) {
						cmm = false;
					}
					soundSel = 0;
					menuNo = 0;
					disp = 0;
				}
				cntHOF = 0;
				gotHOF = false;
				gettingHOF1 = false;
				gettingHOF = false;
			} else if (scene == 5 && !settingHOF && !settingHOF1 && !setHOF) {
				hlx = 240;
				hly = 0;
				cmm = false;
				scoreThread = new ScoreThread(this, 2);
			} else if (scene == 5 && settingHOF && settingHOF1
					&& (!setHOF || setHOF)) {
				settingHOF = false;
				settingHOF1 = false;
				setHOF = false;
				hlx = 240;
				hly = 0;
				cmm = false;
				scene = 2;
				menuNo = 0;

				menuSelect = 0;
				MainCanvas.gameState = 2;
				MainCanvas.SCREEN = 0;
			}
			break;
		case -6: // left soft key
		case 42: // *
			if (scene == 2) {
				if (menuNo == 5) {
					hlx = 240;
					hly = 0;
					cmm = false;
					// * only sets gettingHOF; paint then waits five frames and starts the fetch.
					if (!gettingHOF) {
						gettingHOF = true;
					}

				} else if (menuNo == 7) {
					MainCanvas.SCREEN = 2;
				}
			} else if (scene == 3) {
				if (menuNo == 7) {
					MainCanvas.SCREEN = 2;
				}
			} else if (scene == 5) {
				hlx = 240;
				hly = 0;
				cmm = false;
				// * submits from the prompt or retries after a failure; it does nothing while a
				// submission is in progress (settingHOF without settingHOF1) or after success.
				if ((!settingHOF && !settingHOF1)
						|| (settingHOF && settingHOF1 && !setHOF)) {
					settingHOF = true;
					scoreThread = new ScoreThread(this, 1);
				}
			}
			break;
		case -5: // fire
			if (scene == 1) {
				scene = 2;
			} else if (scene == 2) {
				// Fire on the mute row toggles sound; the break leaves the switch early so menuNo
				// is not overwritten below.
				if (menuNo == 3 && soundSel == 1) {
					MainCanvas.soundON = !(MainCanvas.soundON);
					if (MainCanvas.soundON) {
						objSoundPlayer.soundON = MainCanvas.soundON;
						objSoundPlayer.setAllVolumes();
					} else {
						objSoundPlayer.stopSounds();
						objSoundPlayer.soundON = MainCanvas.soundON;
						objSoundPlayer.setAllVolumes();
					}
					break;
				}
				// Choosing the first entry with no game running, or after one ended, resets the
				// GameScreen choice flags and the score for a fresh game.
				if (MainCanvas.gameState == 0
						|| MainCanvas.gameState == 2) {
					if (menuNo == 0 && menuSelect == 0) {
						gmm = false;
						abc = 120;
						ab = 35;
						settingHOF = false;
						settingHOF1 = false;
						setHOF = false;
						GameScreen.chooseLevel = false;
						GameScreen.imagesCreated = false;
						MainCanvas.gamePaused = false;
						GameScreen.chooseType = true;
						GameScreen.choosePlayer = true;
						GameScreen.Score = 0;
					}
				}
				if (menuNo == 0 && menuSelect != 0) {
					gmm = false;
					abc = 120;
					ab = 35;
				}

				// With a game in progress the first entry reads CONTINUE and only clears
				// GameScreen.cts.
				if (MainCanvas.gameState == 1 && menuNo == 0
						&& menuSelect == 0) {
					GameScreen.cts = false;
					gmm = false;
					abc = 120;
					ab = 35;
				}
				// On a page menuSelect still holds that page's index, since up/down there change
				// only disp or soundSel, so fire keeps the same page; on the list it opens the
				// chosen page, and entry 0 sets MainCanvas.SCREEN to 1.
				menuNo = menuSelect;
				MainCanvas.gamePaused = false;
				if (menuNo == 0) {
					MainCanvas.SCREEN = 1;
				}

			} else if (scene == 3) {
				menuNo = menuSelect;

				// In-game choices: 0 resumes, 1 starts a new game, 2 returns to the main list.
				if (menuNo == 0) {
					GameScreen.cts = false;
					gm = false;
					abc = 124;
					ab = 37;
					MainCanvas.gamePaused = false;
					MainCanvas.SCREEN = 1;
					come = true;
				} else if (menuNo == 1) {
					gm = false;
					abc = 124;
					ab = 37;
					go = true;
					GameScreen.Score = 0;
					GameScreen.chooseLevel = true;
					MainCanvas.gamePaused = false;
					GameScreen.chooseType = true;
					GameScreen.choosePlayer = true;
					MainCanvas.SCREEN = 1;
				} else if (menuNo == 2) {
					cmm = true;
					gm = false;
					abc = 124;
					ab = 37;
					menuSelect = 0;
					menuNo = 0;
					scene = 2;
				}
			}
			break;
		case -4: // right
		case 54: // 6
			if (scene == 2 && menuNo == 3) {
				// Each press raises the volume by 10 up to 100 and turns sound on, so from muted
				// at 0 one press gives 10 with sound on.
				if (soundSel == 0) {
					if (!MainCanvas.soundON) {
						MainCanvas.soundON = true;
					}
					if (intVol < 100) {
						intVol += 10;
					}
					objSoundPlayer.volume = intVol;
					objSoundPlayer.soundON = MainCanvas.soundON;
					objSoundPlayer.setAllVolumes();
				}
			}
			break;
		case -3: // left
		case 52: // 4
			if (scene == 2 && menuNo == 3) {
				if (soundSel == 0) {
					if (!MainCanvas.soundON) {
						MainCanvas.soundON = true;
					}
					// From 10 one press gives 0, which stops all sounds and mutes; further presses
					// keep 0.
					if (intVol > 0) {
						intVol -= 10;
					}
					if (intVol <= 0) {
						objSoundPlayer.stopSounds();
						MainCanvas.soundON = false;
					}
					objSoundPlayer.volume = intVol;
					objSoundPlayer.soundON = MainCanvas.soundON;
					objSoundPlayer.setAllVolumes();
				}
			}
			break;
		case -1: // up
		case 50: // 2
			if (scene == 2) {
				if (menuNo == 0) {
					// Wraps, so up on row 0 of the main list goes to row 7, EXIT.
					if (menuSelect > 0) {
						menuSelect--;
					} else {
						menuSelect = strMenu1.length - 1;
					}
				} else if (menuNo == 1 || menuNo == 2 || menuNo == 5
						|| menuNo == 6) {
					// Text pages scroll back one page, stopping at page 0.
					if (disp != 0) {
						disp--;
					}
				} else if (menuNo == 3 && soundSel == 1) {
					soundSel = 0;
				}
			} else if (scene == 3 && menuNo == 0) {
				if (menuSelect > 0) {
					menuSelect--;
				} else {
					menuSelect = strMenu2.length - 1;
				}
			}
			break;
		case -2: // down
		case 56: // 8
			if (scene == 2) {
				if (menuNo == 0) {
					if (menuSelect < (strMenu1.length - 1)) {
						menuSelect++;
					} else {
						menuSelect = 0;
					}
				} else if (menuNo == 1) {
					// Scrolling stops at the last page: with 30 lines and 12 per page, (30-1)/12 =
					// 2, so disp runs 0 to 2. linesperpage is the value the previous displayText
					// call stored.
					if (disp < (vecG2P.size() - 1) / linesperpage) {
						disp++;
					}
				} else if (menuNo == 2) {
					if (disp < (vecH2P.size() - 1) / linesperpage) {
						disp++;
					}
				} else if (menuNo == 3) {
					if (soundSel == 0) {
						soundSel = 1;
					}
				}

				else if (menuNo == 5) {
					if (disp < (vecHOF.size() - 1) / linesperpage) {
						disp++;
					}
				} else if (menuNo == 6) {
					if (disp < (vecCRD.size() - 1) / linesperpage) {
						disp++;
					}
				}
			} else if (scene == 3 && menuNo == 0) {
				if (menuSelect < (strMenu2.length - 1)) {
					menuSelect++;
				} else {
					menuSelect = 0;
				}
			}
			break;
		}
	}

	/**
	 * Draws one list with the animated arrow beside the selected row, and writes the first entry's
	 * label into the array it is given, so both strMenu1 and strMenu2 change with
	 * MainCanvas.gameState.
	 */
	static void drawMenu(Graphics g, String[] menu, int x, int y, int sel) {
		// count advances once per drawn menu and the arrow frame flips on every even count, so
		// arrowFrame runs 0,1,0,1 and only arrow[0] and arrow[1] are ever indexed.
		count++;

		if (MainCanvas.gameState == 0) {
			menu[0] = "START";
		} else if (MainCanvas.gameState == 1) {
			menu[0] = "CONTINUE";
		} else if (MainCanvas.gameState == 2) {
			menu[0] = "PLAY AGAIN";
		}

		for (int i = 0; i < menu.length; i++) {
			if (i == sel) {
				g.setColor(0x54140e);
				g.setFont(MainCanvas.fBS);
				// the selection arrow alternates between two frames
				if (arrowFrame == 1) {
					arrowRising = false;
				}
				if (arrowFrame == 0) {
					arrowRising = true;
				}
				// The frame changes only on even counts, so each frame is held for two menu draws.
				if (arrowRising && count % 2 == 0) {
					arrowFrame++;
				}
				if (!arrowRising && count % 2 == 0) {
					arrowFrame--;
				}

				if (scene == 2) {
					// Rows are 19 pixels apart: for the main list (x 120, y 35) row 3 puts the
					// arrow top at 35+57+40 = 132, centred at x 60.
					g.drawImage(arrow[arrowFrame], x - 60, (y) + ((i * 20) - i) + 40,
							Graphics.HCENTER | Graphics.TOP);
				} else if (scene == 3) {
					g.drawImage(arrow[arrowFrame], x - 60, (y) + ((i * 20) - i) + 40,
							Graphics.HCENTER | Graphics.TOP);
				} else if (scene == 2) {
					g.drawImage(arrow[arrowFrame], x - 60, (y) + ((i * 20) - i) + 40,
							Graphics.HCENTER | Graphics.TOP);
				}

			} else {
				g.setColor(0x54140e);
				g.setFont(MainCanvas.fBS);
			}
			if (scene == 2) {
				if (i != sel) {
					// Text sits 2 pixels above the arrow's top, left-aligned at x 81 for x 120;
					// row 3 of the main list starts at y 130.
					g.drawString(menu[i], x - 4 - 35, (y) + ((i * 20) - i) + 38,
							Graphics.LEFT | Graphics.TOP);
				} else {
					g.drawString(menu[i], x - 4 - 35, (y) + ((i * 20) - i) + 38,
							Graphics.LEFT | Graphics.TOP);
				}
			} else if (scene == 3) {
				if (i != sel) {
					g.drawString(menu[i], x - 4 - 35, (y) + ((i * 20) - i) + 38,
							Graphics.LEFT | Graphics.TOP);
				} else {
					g.drawString(menu[i], x - 4 - 35, (y) + ((i * 20) - i) + 38,
							Graphics.LEFT | Graphics.TOP);
				}
			}
		}
	}

	public void displayText(Graphics g, Vector text, int linesperpage,
			int linespace, int x, int y, int disp) {
		int noofpages = (text.size() - 1) / linesperpage;
		int showline = disp * linesperpage;

		this.linesperpage = linesperpage;
		this.yplay = y;

		g.setColor(0x54140e);
		g.setFont(MainCanvas.fPS);

		// The anchor 1|16 is Graphics.HCENTER|TOP.
		if (showline + linesperpage < text.size()) {
			for (int i = showline; i < showline + linesperpage; i++) {
				g.drawString(text.elementAt(i).toString(), x + 4, this.yplay + 4,
						1 | 16);

				this.yplay += linespace;
			}

		} else {
			for (int i = showline; i < text.size(); i++) {
				g.drawString(text.elementAt(i).toString(), x + 4, this.yplay + 4,
						1 | 16);
				this.yplay += linespace;
			}
		}

		// scroll arrows
		if (noofpages != 0) {
			if (disp >= 0 && disp < noofpages) {
				g.drawImage(MainCanvas.imgAD, 120,
						289, Graphics.TOP | Graphics.HCENTER);
			}
			if (disp > 0 && disp <= noofpages) {
				g.drawImage(MainCanvas.imgAU, 120,
						281, Graphics.TOP | Graphics.HCENTER);
			}
		}
	}

	// Word-wraps the text to the given width; '^' forces a line break.
	public Vector readIntoBuffer(String text, int width) {
		// sb holds the line being built and sb1 the current word with its trailing space; a line
		// may grow while it measures under width minus 10, 166 pixels for 176, in the same font
		// displayText uses.
		Vector vec = new Vector(0);
		int i = 0;
		int len = text.length();

		int xpos = 5;

		StringBuffer sb = new StringBuffer();
		StringBuffer sb1 = new StringBuffer();

		while (i < len) {
			char c = text.charAt(i++);

			// A space ends a word: it joins the line if the joined width fits, else the line is
			// stored and the word begins the next one.
			if (c != '^') {
				if (c != ' ') {
					sb1.append(c);
				} else {
					sb1.append(c);

					if (MainCanvas.fPS.stringWidth(sb.toString()
							+ sb1.toString()) < width - ((xpos * 2))) {
						sb.append(sb1);
						sb1.delete(0, sb1.length());
					} else {
						vec.addElement(sb.toString());

						sb.delete(0, sb.length());
						sb.append(sb1);
						sb1.delete(0, sb1.length());
					}
				}
			} else if (c == '^' && sb != null) {
				vec.addElement(sb.toString());
				sb.delete(0, sb.length());
			}
		}

		// The last word has no trailing space to trigger the check, so it is flushed here: joined
		// to the line if it fits, otherwise stored as its own line.
		if (MainCanvas.fPS.stringWidth(sb.toString() + sb1.toString()) < width
				- ((xpos * 2))) {
			if (sb1.charAt(0) == '^') {
				sb1.deleteCharAt(0);
			}
			sb.append(sb1);
			vec.addElement(sb.toString());
		} else {
			if (sb1.charAt(0) == '^') {
				sb1.deleteCharAt(0);
			}
			vec.addElement(sb.toString());
			vec.addElement(sb1.toString());
		}
		return vec;
	}
}
