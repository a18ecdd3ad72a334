/*
 * Each test runs one scripted session and matches its whole output with a regular expression. The
 * [^=]* stretches cannot cross a "==" header, so each keeps its part of the match inside one
 * printed screen.
 */
package com.evvotra;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Starts the mod in the stand-in host, in a new game folder, and reads what it prints.
class EvvoTraTest {
    /**
     * Click points on the configuration screen for the click-action button, the safety-info button
     * and the test link; each must fall inside that widget's rectangle.
     */
    static final String ACTION = "click 320 125", SAFETY = "click 320 155", LINK = "click 280 232";
    static final String SETTINGS = "== Screen: Fast Links Configuration\n", TEST_LINK = "https://modrinth.com/mod/evvotra";
    @TempDir
    Path dir;

    /**
     * Standard error is merged into the output, and a non-zero exit fails the test with the whole
     * output as the message. The child runs in the temp folder, so its config folder is created
     * there.
     */
    String start(String... commands) throws Exception {
        Files.write(dir.resolve("in"), List.of(commands));
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.api.FabricLoader").directory(dir.toFile()).redirectInput(dir.resolve("in").toFile()).redirectErrorStream(true).start();
        String out = new String(game.getInputStream().readAllBytes());
        assertEquals(0, game.waitFor(), out);
        return out;
    }

    @Test
    void startRunsBothEntrypointsFirst() throws Exception {
        assertTrue(start("config").matches("(?s)[^=]*Hello Fabric world!\n[^=]*Fast Links initialized!\n" + SETTINGS + ".*"));
    }

    @Test
    void clickActionSwitchesIsSavedAndDoneGoesBack() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // An unknown saved name: the first run must warn and still show Open Link before Copy
        // Link.
        Files.writeString(dir.resolve("config/fast-links.txt"), "BROWSE");
        assertTrue(start("config", ACTION).matches("(?s).*WARN.*Open Link.*Copy Link.*"));
        // This second process reads the file the first run saved after its switch, so it first
        // shows Copy Link. The action click turns it back to Open Link, and the click at 320,325
        // leaves to the chat view.
        String out = start("config", ACTION, "click 320 325");
        assertTrue(out.matches("(?s)[^=]*" + SETTINGS + "  .Click Action: Copy Link.*Open Link.*== No screen; chat:\n"), out);
    }

    @Test
    void safetyInfoShowsWarningsAndGoesBack() throws Exception {
        String safety = "== Screen: Link Safety Information\n[^=]*NEVER click suspicious links that:[^=]*";
        // key 256 is Escape. The safety screen is opened twice, left once by Escape and once by a
        // click, and settings must show again after each.
        assertTrue(start("config", SAFETY, "key 256", SAFETY, "click 320 335").matches("(?s)[^=]*(" + SETTINGS + "[^=]*" + safety + "){2}" + SETTINGS + "[^=]*"));
    }

    @Test
    void testLinkOpensWithoutConfirmation() throws Exception {
        assertTrue(start("config", LINK).matches("(?s)[^=]*" + SETTINGS + "[^=]*Browser opens " + TEST_LINK + "\n" + SETTINGS + "[^=]*"));
    }

    @Test
    void testLinkIsCopiedAndPasted() throws Exception {
        // key 86 2 is Ctrl+V in the EditBox stub, so the focused box must show "link:" followed by
        // the copied URL, and no browser may open.
        String out = start("config", ACTION, LINK, "click 300 205", "type link:", "key 86 2");
        assertTrue(out.matches("(?s).*Action bar: ✓ Link copied to clipboard!\n.*\\[link:" + TEST_LINK + "].*") && !out.contains("Browser"), out);
    }

    @Test
    void chatLinkShowsUrlAndOpens() throws Exception {
        String out = start("chat https://example.com/a", "hover 5 3", "click 5 3");
        // The \1 back-reference requires the browser to open the same URL the tooltip showed.
        assertTrue(out.matches("(?s).*Tooltip: Link: (https://example.com/a)\n.*Browser opens \\1\n.*"), out);
    }
}
