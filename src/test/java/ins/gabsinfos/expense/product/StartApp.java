package ins.gabsinfos.expense.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README), not a test: runs the app the way a device does, with Robolectric as
 * its host. It launches the launcher activity, then each activity the app starts in turn, plays
 * the user where a screen waits for one (the sign-in stand-in, the welcome screen), delivers
 * activity results, and leaves a PNG of every screen it reaches in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    private final File screens = new File(System.getProperty("screens.dir", "target/screens"));

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user grants every permission the app asks for.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        screens.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity previous = null;
        for (int screen = 1; intent != null && screen <= 12; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            TestSupport.idle();
            File png = new File(screens, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
            save(activity.getWindow().getDecorView(), png);
            System.out.println("screen " + screen + ": " + activity.getClass().getName() + " -> " + png);
            actAsUser(activity);
            if (activity.isFinishing() && previous != null && !previous.isFinishing()) {
                // A screen started for a result hands it back to the screen that started it.
                shadowOf(previous).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                TestSupport.idle();
            }
            previous = activity;
            intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /** The steps a user takes on the screens that wait for one. */
    private static void actAsUser(Activity activity) {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        if (name.equals("KickoffActivity")) {
            fill(root, "Demo User", "demo@example.com");
            click(root, "Sign in");
        } else if (name.equals("MoreActivity") && root.findViewById(R.id.btn_continue).getVisibility() == View.VISIBLE) {
            root.findViewById(R.id.tv_currency_action).performClick();
            TestSupport.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            fill(dialog.getWindow().getDecorView(), "$");
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.idle();
            root.findViewById(R.id.btn_continue).performClick();
        }
        TestSupport.idle();
    }

    /** Types the texts into the EditTexts under root, in order. */
    private static void fill(View root, String... texts) {
        ArrayList<View> fields = new ArrayList<>();
        collect(root, fields);
        for (int i = 0; i < texts.length; i++) {
            ((EditText) fields.get(i)).setText(texts[i]);
        }
    }

    private static void collect(View view, List<View> fields) {
        if (view instanceof EditText) {
            fields.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
    }

    private static void save(View view, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
