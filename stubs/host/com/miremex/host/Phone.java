// Stands in for the phone: runs the app on Robolectric against the server stand-in, keeps the
// activity back stack and plays the user's taps, typing and swipes given as commands.
package com.miremex.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.miremex.common.util.APIUtil;
import com.miremex.server.ShopServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The phone: {@code Phone [-e CMD]...}; without -e it reads commands from standard input. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    /** One activity on the back stack. */
    static class Screen {
        ActivityController<? extends Activity> ctl;
        Screen from;
        int requestCode;
        boolean covered;
    }

    private final List<Screen> stack = new ArrayList<>();
    private Application app;
    private Activity last;
    private Toast lastToast;

    public static void main(String[] args) throws Exception {
        List<String> cmds = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("-e")) cmds.add(args[i + 1]);
        }
        System.setProperty("phone.cmds", String.join("\n", cmds));
        Result r = new JUnitCore().run(Phone.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Started inside Robolectric, so that the server's TLS uses the same security providers as the app's.
        ShopServer server = ShopServer.start();
        String host = server.getHost();
        APIUtil.getApiUtil(app).setMainDomain(host);
        APIUtil.getApiUtil(app).setMainDomainV2(host);
        open(new Intent(Intent.ACTION_MAIN).setClassName(app, "com.miremex.common.SplashActivity"), -1);
        settle();
        String given = System.getProperty("phone.cmds", "");
        BufferedReader in = given.isEmpty() ? new BufferedReader(new InputStreamReader(System.in, "UTF-8")) : null;
        List<String> cmds = new ArrayList<>(Arrays.asList(given.split("\n")));
        boolean any = false;
        while (!stack.isEmpty()) {
            String line = in != null ? in.readLine() : cmds.isEmpty() ? null : cmds.remove(0);
            if (line == null && !any) line = "dump";
            if (line == null || line.trim().equals("quit")) break;
            any = true;
            if (line.trim().isEmpty()) continue;
            Activity before = top();
            try {
                command(line.trim());
            } catch (Throwable t) {
                System.out.println("error: " + t);
                if (!(t instanceof IllegalArgumentException)) t.printStackTrace();
            }
            if (stack.isEmpty()) System.out.println("app closed");
            else if (top() != before) System.out.println("screen: " + top().getClass().getName());
        }
        for (int i = stack.size() - 1; i >= 0; i--) close(stack.get(i));
        server.stop();
    }

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String arg = w.length > 1 ? line.substring(w[0].length()).trim() : "";
        // A screen draws before the user sees it: drawing ends what waits for a frame, such as a pager's scroll.
        if (w[0].matches("dump|tap|longtap|swipe")) draw();
        switch (w[0]) {
            case "dump": dump(); return;
            case "shot": shot(arg); return;
            case "wait": break;
            case "tap": act(find(arg), false); break;
            case "longtap": act(find(arg), true); break;
            case "type": {
                View v = find(w[1]);
                v.requestFocus();
                ((TextView) v).setText(w.length > 2 ? w[2] : "");
                if (v instanceof EditText) ((EditText) v).setSelection(((EditText) v).length());
                break;
            }
            case "swipe": swipe(w.length > 2 ? find(w[1]) : window(), w[w.length - 1]); break;
            case "back":
                if (popup() != null) popup().dismiss();
                else if (dialog() != null) dialog().onBackPressed();
                else top().onBackPressed();
                break;
            case "start": start(line.split("\\s+")); break;
            default: System.out.println("unknown command: " + w[0]); return;
        }
        settle();
    }

    /** Runs the looper and lets phone time pass until no reply, screen or task came for ~300 ms. */
    private void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long now = System.currentTimeMillis(), quiet = now, end = now + 20000;
        while ((now = System.currentTimeMillis()) < end && now - quiet < 300) {
            boolean busy = !main.isIdle();
            main.idleFor(Duration.ofMillis(250));
            if (follow() | busy) quiet = System.currentTimeMillis();
            Thread.sleep(20);
        }
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t != lastToast) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        lastToast = t;
    }

    /** Builds the activities the app started and drops the finished ones; true if anything changed. */
    private boolean follow() {
        List<Intent> started = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult f = shadowOf(last).getNextStartedActivityForResult();
            started.add(0, i);
            codes.add(0, f == null ? -1 : f.requestCode);
        }
        for (int k = 0; k < started.size(); k++) open(started.get(k), codes.get(k));
        boolean changed = !started.isEmpty();
        for (Screen s : new ArrayList<>(stack)) {
            if (!s.ctl.get().isFinishing()) continue;
            close(s);
            changed = true;
            if (s.requestCode >= 0 && stack.contains(s.from)) {
                ShadowActivity done = shadowOf(s.ctl.get());
                shadowOf(s.from.ctl.get()).callOnActivityResult(s.requestCode, done.getResultCode(), done.getResultIntent());
            }
        }
        Screen t = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (t != null && t.covered) {
            t.covered = false;
            t.ctl.restart().resume();
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        ComponentName c = intent.getComponent();
        // An intent without a component is only printed here. Android would resolve it against the
        // intent filters of installed apps.
        if (c == null) {
            System.out.println("intent (no screen here): " + intent);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(c.getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("no such screen: " + c.getClassName());
            return;
        }
        int flags = intent.getFlags();
        // CLEAR_TASK empties the whole stack here on its own. In Android the flag takes effect
        // only together with FLAG_ACTIVITY_NEW_TASK.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) close(stack.get(stack.size() - 1));
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int k = stack.size() - 1; k >= 0; k--) {
                if (stack.get(k).ctl.get().getClass() != cls) continue;
                while (stack.size() > k + 1) close(stack.get(stack.size() - 1));
                Screen s = stack.get(k);
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
                    close(s);
                    break;
                }
                if (s.covered) s.ctl.restart();
                else s.ctl.pause();
                s.ctl.newIntent(intent).resume();
                s.covered = false;
                return;
            }
        }
        Screen s = new Screen();
        s.from = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        s.requestCode = requestCode;
        if (s.from != null && !s.from.covered) s.from.ctl.pause();
        s.ctl = Robolectric.buildActivity(cls, intent);
        stack.add(s);
        last = s.ctl.setup().get();
        if (s.from != null && !s.from.covered) s.from.ctl.stop();
        if (s.from != null) s.from.covered = true;
    }

    private void close(Screen s) {
        stack.remove(s);
        if (!s.covered) s.ctl.pause().stop();
        s.ctl.destroy();
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).ctl.get();
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() && p.getContentView() != null ? p : null;
    }

    /** The window the user sees on top: a popup, a dialog or the activity. */
    private View window() {
        if (popup() != null) return popup().getContentView().getRootView();
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Visible views of the top window in drawing order. */
    private List<View> views() {
        List<View> out = new ArrayList<>();
        collect(window(), out);
        return out;
    }

    private void collect(View v, List<View> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), out);
        }
    }

    private String name(View v) {
        try {
            return v.getId() <= 0 ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "-";
        }
    }

    private static String text(View v) {
        if (!(v instanceof TextView)) return "";
        TextView t = (TextView) v;
        if (t.getText().length() > 0) return t.getText().toString().replace('\n', ' ');
        return t.getHint() != null && t.getHint().length() > 0 ? "[" + t.getHint() + "]" : "";
    }

    private void dump() {
        System.out.println("screen: " + top().getClass().getName() + (dialog() != null ? " (dialog)" : ""));
        for (View v : views()) {
            String t = text(v);
            if (!t.isEmpty()) System.out.println(name(v) + "  " + t);
            else if (v.isClickable() && v.getId() != View.NO_ID) System.out.println(name(v) + "  (" + v.getClass().getSimpleName() + ")");
        }
    }

    /** The visible view with that id name, else the first showing that text (whole, then in part). */
    private View find(String key) {
        List<View> vs = views();
        for (View v : vs) if (name(v).equals(key)) return v;
        for (View v : vs) if (text(v).equals(key) || text(v).equals("[" + key + "]")) return v;
        for (View v : vs) if (text(v).contains(key)) return v;
        throw new IllegalArgumentException("no view " + key);
    }

    /** Clicks the view or its first clickable parent; a list row is clicked through its list. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void act(View v, boolean longPress) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (longPress ? v.isLongClickable() : v.isClickable()) {
                if (longPress) v.performLongClick();
                else v.performClick();
                return;
            }
            ViewParent p = v.getParent();
            if (p instanceof AdapterView) {
                AdapterView a = (AdapterView) p;
                int pos = a.getPositionForView(v);
                if (!longPress) a.performItemClick(v, pos, a.getItemIdAtPosition(pos));
                else if (a.getOnItemLongClickListener() != null) a.getOnItemLongClickListener().onItemLongClick(a, v, pos, a.getItemIdAtPosition(pos));
                return;
            }
        }
        System.out.println("nothing to " + (longPress ? "long-tap" : "tap") + " there");
    }

    /** A finger drag across 60% of the view (or the window); "up" moves the finger up. */
    private void swipe(View v, String dir) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float dx = 0, dy = 0;
        if (dir.equals("up")) dy = -0.6f * v.getHeight();
        if (dir.equals("down")) dy = 0.6f * v.getHeight();
        if (dir.equals("left")) dx = -0.6f * v.getWidth();
        if (dir.equals("right")) dx = 0.6f * v.getWidth();
        float x = at[0] + v.getWidth() / 2f - dx / 2, y = at[1] + v.getHeight() / 2f - dy / 2;
        View root = v.getRootView();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long down = SystemClock.uptimeMillis();
        for (int k = 0; k <= 10; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(k, 9) / 9f;
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
            main.idleFor(Duration.ofMillis(16));
        }
    }

    /** Opens one screen as a notification would: {@code start CLASS name=value ...}. */
    private void start(String[] w) {
        String cls = w[1].startsWith("com.miremex.") ? w[1] : "com.miremex." + w[1];
        Intent it = new Intent().setClassName(app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int k = 2; k < w.length; k++) {
            String[] nv = w[k].split("=", 2);
            String v = nv.length > 1 ? nv[1] : "";
            if (v.matches("-?\\d{1,9}")) it.putExtra(nv[0], Integer.parseInt(v));
            else if (v.equals("true") || v.equals("false")) it.putExtra(nv[0], Boolean.parseBoolean(v));
            else it.putExtra(nv[0], v);
        }
        open(it, -1);
    }

    /** Draws the top window (and a dialog or popup over it) into a PNG. */
    private void shot(String file) throws Exception {
        Bitmap bm = draw();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file + " (" + bm.getWidth() + "x" + bm.getHeight() + ")");
    }

    /** Draws the top window (and a dialog or popup over it) into a bitmap. */
    private Bitmap draw() {
        View root = top().getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        root.draw(c);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            int g = d.getWindow().getAttributes().gravity;
            Rect r = new Rect();
            Gravity.apply(g == 0 ? Gravity.CENTER : g, dv.getWidth(), dv.getHeight(), new Rect(0, 0, w, h), r);
            c.drawColor(0x66000000);
            c.translate(r.left, r.top);
            dv.draw(c);
        }
        if (popup() != null) {
            View pv = popup().getContentView().getRootView();
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) pv.getLayoutParams();
            Rect r = new Rect();
            Gravity.apply(lp.gravity, pv.getWidth(), pv.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, r);
            c.setMatrix(null);
            c.translate(r.left, r.top);
            pv.draw(c);
        }
        return bm;
    }
}
