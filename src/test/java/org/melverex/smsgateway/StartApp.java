/*
 * Starts one MainActivity on the Robolectric host and leaves its main looper running for a while.
 * It then collects the activity's window followed by every dialog still showing, in that order.
 * text walks each window's tree depth first, printing one line for each visible view it knows, and
 * picture paints the same windows onto a canvas the size of the main one, with each dialog dimming
 * everything drawn before it. The licence server is always stopped at the end, and the gateway
 * server only if this run started it.
 */
package org.melverex.smsgateway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.GatewayServer;
import server.LicenseServer;

/**
 * The app's start, as the README runs it (mvn -B -q test -Dtest=StartApp): Robolectric is the host.
 * It starts the licence stand-in and, unless -Dgateway.url names a server, the gateway stand-in
 * (account -Dgateway.email / -Dgateway.password), launches MyApplication and MainActivity, lets the
 * main looper run for -Dstart.seconds, then prints the screen's text and writes its picture to
 * -Dscreenshot (target/screen.png). Not one of the tests: its name matches no test pattern.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        LicenseServer licence = new LicenseServer();
        System.setProperty("secrets.licenseServerUrl", licence.url());
        // An empty value means no server was named, so a GatewayServer is started here with the
        // given or default account.
        String url = System.getProperty("gateway.url", "");
        GatewayServer gateway = null;
        if (url.isEmpty()) {
            gateway = new GatewayServer(System.getProperty("gateway.email", "admin@example.com"),
                    System.getProperty("gateway.password", "secret"));
            url = gateway.url();
        }
        System.out.println("Gateway server: " + url);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // start.seconds defaults to 2, so the loop idles the main looper about every 20 ms for
        // 2,000 ms, and the sleeps give background threads time to answer.
        long until = System.currentTimeMillis() + 1000L * Long.getLong("start.seconds", 2);
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The main window must come first, because picture sizes the canvas from windows.get(0).
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        StringBuilder text = new StringBuilder("Screen:\n");
        for (View window : windows) {
            text(window, text);
        }
        System.out.print(text);
        File png = new File(System.getProperty("screenshot", "target/screen.png"));
        ImageIO.write(picture(windows), "png", png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        licence.stop();
        if (gateway != null) {
            gateway.stop();
        }
    }

    /** The text a person sees: texts, fields (with their hints), buttons, switches and icons. */
    private static void text(View view, StringBuilder out) {
        // A view that isn't VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The branches run from most to least specific, since EditText and Button are TextViews
        // and CompoundButton is a Button; a switch therefore prints "(on)" or "(off)" instead of
        // its text.
        if (view instanceof EditText) {
            // For example, an empty field with hint H prints "  [H: ]".
            out.append("  [").append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText()).append("]\n");
        } else if (view instanceof CompoundButton) {
            out.append("  (").append(((CompoundButton) view).isChecked() ? "on" : "off").append(")\n");
        } else if (view instanceof Button) {
            out.append("  <").append(((Button) view).getText()).append(view.isEnabled() ? "" : " (disabled)").append(">\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            out.append("  {icon: ").append(view.getContentDescription()).append("}\n");
        } else if (view instanceof ProgressBar) {
            out.append("  (loading)\n");
        }
        // Children are walked after their parent's line, whether or not the parent printed one.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Draws the laid-out views: fields and buttons as boxes, texts at their places, icons as their PNGs. */
    private static BufferedImage picture(List<View> windows) throws IOException {
        View main = windows.get(0);
        // TYPE_INT_RGB has no alpha, so the canvas starts white from the fill below.
        BufferedImage image = new BufferedImage(main.getWidth(), main.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        for (View window : windows) {
            // For each dialog, a black layer at alpha 90 of 255 darkens everything drawn so far,
            // then the dialog's own area is filled before its views are drawn over it.
            if (window != main) {
                int[] at = new int[2];
                window.getLocationOnScreen(at);
                g.setColor(new Color(0, 0, 0, 90));
                g.fillRect(0, 0, image.getWidth(), image.getHeight());
                g.setColor(new Color(0xF3EDF7));
                g.fillRect(at[0], at[1], window.getWidth(), window.getHeight());
            }
            draw(window, g);
        }
        g.dispose();
        return image;
    }

    private static void draw(View view, Graphics2D g) throws IOException {
        // A width of 0 means the view was never laid out, so it and its children are skipped.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0) {
            return;
        }
        int[] at = new int[2];
        // Screen coordinates are shared by all windows, so each dialog's views land inside its
        // panel.
        view.getLocationOnScreen(at);
        int x = at[0];
        int y = at[1];
        g.setStroke(new BasicStroke(3));
        // The same specificity order as in text applies, so a CompoundButton is drawn in the
        // Button branch as a pill.
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            g.setColor(Color.GRAY);
            g.drawRoundRect(x, y, view.getWidth(), view.getHeight(), 16, 16);
            // An empty field shows its hint in gray; otherwise it shows its text in black.
            boolean empty = edit.getText().length() == 0;
            label(g, empty ? String.valueOf(edit.getHint()) : edit.getText().toString(), x + 24, y, view.getHeight(),
                    empty ? Color.GRAY : Color.BLACK, edit.getTextSize());
        } else if (view instanceof Button) {
            g.setColor(view.isEnabled() ? new Color(0x6750A4) : new Color(0xDDDDDD));
            // Corner arcs equal to the height give fully rounded ends.
            g.fillRoundRect(x, y, view.getWidth(), view.getHeight(), view.getHeight(), view.getHeight());
            label(g, ((Button) view).getText().toString(), x + 32, y, view.getHeight(),
                    view.isEnabled() ? Color.WHITE : Color.GRAY, ((Button) view).getTextSize());
        } else if (view instanceof TextView) {
            label(g, ((TextView) view).getText().toString(), x, y, view.getHeight(), Color.BLACK,
                    ((TextView) view).getTextSize());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // The icon is drawn by reopening the resource the drawable was created from, read
            // through its shadow, and decoding it with ImageIO scaled to the view's size.
            try (InputStream png = view.getResources().openRawResource(
                    shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId())) {
                g.drawImage(ImageIO.read(png), x, y, view.getWidth(), view.getHeight(), null);
            }
        } else if (view instanceof ImageView || view instanceof ProgressBar) {
            g.setColor(new Color(0x6750A4));
            g.drawOval(x, y, view.getWidth(), view.getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            draw(((ViewGroup) view).getChildAt(i), g);
        }
    }

    private static void label(Graphics2D g, String text, int x, int y, int height, Color color, float size) {
        g.setColor(color);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.round(size)));
        // Centers the text vertically: with a height of 48 and an ascent of 30, the baseline is at
        // y + (48 + 30) / 2 - 4 = y + 35.
        g.drawString(text, x, y + (height + g.getFontMetrics().getAscent()) / 2 - 4);
    }
}
