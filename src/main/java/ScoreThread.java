import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

/**
 * The scores: the local top five, kept in the record store, and the online Hall of Fame at the
 * HOF-URL setting. The constructor starts the thread of its mode: 0 fetches the Hall of Fame, 1
 * submits the player's score, 2 declines to submit. Either way off the submit screen enters the
 * score in the top five, once.
 */
public class ScoreThread extends Thread {

    /**
     * The settings HOF-URL and Player-Name, read by the MIDlet at start.
     */
    static String hofURL, playerName;

    /**
     * The local top five, best first; a name is null while its place is empty.
     */
    static String[] strNameScore = new String[5];
    static int[] intNameScore = new int[5];

    /**
     * The Hall of Fame's top ten as last fetched.
     */
    static String[] hofNames = new String[10], hofScores = new String[10];
    static int hofCount;

    MenuScreen menu;
    int mode;

    /**
     * The request's connection and stream while it reads, so that MenuScreen can close them to
     * cancel.
     */
    HttpConnection c;
    InputStream is;

    public ScoreThread(MenuScreen menu, int mode) {
        this.menu = menu;
        this.mode = mode;
        if (mode != 0) {
            // settingHOF1 is still set while a failed submission is retried.
            if (!menu.settingHOF1) {
                enterScore(playerName, MainCanvas.gamePoints);
            }
            menu.settingHOF1 = false;
        }
        start();
    }

    public void run() {
        if (mode == 0) {
            try {
                String answer = request(hofURL);
                int count = 0, start = 0;
                while (count < 10 && start < answer.length()) {
                    int end = answer.indexOf('\n', start);
                    if (end < 0) {
                        end = answer.length();
                    }
                    String line = answer.substring(start, end).trim();
                    int comma = line.lastIndexOf(',');
                    if (comma > 0) {
                        hofNames[count] = line.substring(0, comma);
                        hofScores[count] = line.substring(comma + 1);
                        count++;
                    }
                    start = end + 1;
                }
                hofCount = count;
                // a fetch that '#' cancelled shows nothing
                menu.gotHOF = menu.gettingHOF;
            } catch (Exception e) {
                // the screen stays on GETTING SCORE until '#' cancels
            }
        } else if (mode == 1) {
            try {
                request(hofURL + "?name=" + encode(playerName) + "&score=" + MainCanvas.gamePoints);
                menu.setHOF = true;
            } catch (Exception e) {
                menu.setHOF = false;
            }
            menu.settingHOF1 = true;
        } else {
            MenuScreen.scene = 2;
            MenuScreen.menuNo = 0;
            MenuScreen.menuSelect = 0;
            MainCanvas.gameState = 2;
            MainCanvas.SCREEN = 0;
        }
    }

    /**
     * Sends a GET request and returns the answer; an answer other than 200 OK throws.
     */
    private String request(String url) throws IOException {
        try {
            c = (HttpConnection) Connector.open(url);
            if (c.getResponseCode() != HttpConnection.HTTP_OK) {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            is = c.openInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int b;
            while ((b = is.read()) != -1) {
                out.write(b);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
            }
            is = null;
            c = null;
        }
    }

    private static String encode(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')) {
                sb.append(ch);
            } else {
                sb.append(ch < 16 ? "%0" : "%").append(Integer.toHexString(ch));
            }
        }
        return sb.toString();
    }

    /**
     * Loads the top five from the record store; an empty table while there is none yet.
     */
    static void readRecordStore() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("topscore", true);
        try {
            if (rs.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
                for (int i = 0; i < 5; i++) {
                    String name = in.readUTF();
                    strNameScore[i] = name.length() > 0 ? name : null;
                    intNameScore[i] = in.readInt();
                }
            }
        } finally {
            rs.closeRecordStore();
        }
    }

    /**
     * Puts the score in its place among the top five, best first, and saves them.
     */
    static void enterScore(String name, int score) {
        int i = 0;
        while (intNameScore[i] > score) {
            i++;
        }
        for (int j = 4; j > i; j--) {
            strNameScore[j] = strNameScore[j - 1];
            intNameScore[j] = intNameScore[j - 1];
        }
        strNameScore[i] = name;
        intNameScore[i] = score;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int j = 0; j < 5; j++) {
                out.writeUTF(strNameScore[j] == null ? "" : strNameScore[j]);
                out.writeInt(intNameScore[j]);
            }
            byte[] record = bytes.toByteArray();
            RecordStore rs = RecordStore.openRecordStore("topscore", true);
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, record, 0, record.length);
            } else {
                rs.addRecord(record, 0, record.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("top score not saved: " + e);
        }
    }

    static void showTopScore(Graphics g) {
        for (int i = 0; i < 5 && strNameScore[i] != null; i++) {
            int y = 130 + i * 20;
            g.drawString("" + (i + 1), 45, y, Graphics.HCENTER | Graphics.TOP);
            g.drawString(strNameScore[i], 95, y, Graphics.HCENTER | Graphics.TOP);
            g.drawString("" + intNameScore[i], 185, y, Graphics.HCENTER | Graphics.TOP);
        }
    }

    static void showHOF(Graphics g) {
        for (int i = 0; i < hofCount; i++) {
            int y = 80 + i * 20;
            g.drawString("" + (i + 1), 50, y, Graphics.HCENTER | Graphics.TOP);
            g.drawString(hofNames[i], 100, y, Graphics.HCENTER | Graphics.TOP);
            g.drawString(hofScores[i], 180, y, Graphics.HCENTER | Graphics.TOP);
        }
    }
}
