import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import com.sun.net.httpserver.HttpServer;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.fail;

/**
 * Runs the game headless in MicroEmulator on the large device, as its MIDlet joins it: the
 * canvas thread paints the frames and the keys go through the emulator's event queue.
 */
class Phone {

    static MainCanvas canvas;

    static synchronized MainCanvas start() {
        if (canvas == null) {
            Headless.main(new String[] { "--rms", "memory", "--device", "org/microemu/device/large/device.xml",
                    "--appclassloader", "system", "GameMIDlet" });
            waitUntil("the canvas is shown", () -> MIDletBridge.getMIDletAccess() != null
                    && MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent() instanceof MainCanvas);
            canvas = (MainCanvas) MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
        }
        return canvas;
    }

    /** Starts the game and passes the intro and the title screen. */
    static MainCanvas toMainMenu() {
        start();
        waitUntil("the title screen", () -> MenuScreen.scene >= 1);
        if (MenuScreen.scene == 1) {
            key(-5);
        }
        waitUntil("the main menu", () -> MenuScreen.scene == 2);
        return canvas;
    }

    /** From the main menu: START, the level select and the first level's intro, into play. */
    static GameScreen toPlay() {
        toMainMenu();
        key(-5);
        waitUntil("the level select", () -> GameScreen.chooseLevel);
        key(-5);
        waitUntil("the level intro", () -> canvas.gameScreen.scrn == 1 && canvas.gameScreen.turn == 100);
        key(-5);
        waitUntil("play", () -> canvas.gameScreen.scrn == 0 && MainCanvas.gameState == 1);
        return canvas.gameScreen;
    }

    /**
     * Points the HOF-URL setting at a small server on this machine. It answers each request's
     * query with the body that respond gives, or refuses it with 500 where that is null.
     */
    static void server(Respond respond) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hof", exchange -> {
            String body = respond.to(exchange.getRequestURI().getRawQuery());
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length > 0 ? bytes.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ScoreThread.hofURL = "http://localhost:" + server.getAddress().getPort() + "/hof";
    }

    interface Respond {
        String to(String query);
    }

    static void key(int code) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(code);
        frames(2);
    }

    /** Waits until a number of frames more are painted, after the keys sent before. */
    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            canvas.repaint();
            serially(() -> {
            });
        }
    }

    /** Runs work on the emulator's event thread, between two frames, and waits for it. */
    static void serially(Runnable work) {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(() -> {
            work.run();
            done.countDown();
        });
        try {
            done.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) {
                fail("timed out waiting for " + what);
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
