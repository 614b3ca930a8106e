/*
 * Checks, under Robolectric, that the app built from the manifest has the expected package, label,
 * icons and theme. It also checks that every id in R maps back to its own type and entry name and
 * can be loaded. Both tests use the application context held by the test instance.
 */
package in.velrefen.vrishr;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app under Robolectric, and the resources that R names
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void startsFromManifest() {
		ApplicationInfo info = context.getApplicationInfo();
		assertEquals("in.velrefen.vrishr", context.getPackageName());
		assertEquals(R.string.app_name, info.labelRes);
		// Loading the label turns labelRes into text, so this checks that the text matches the
		// app_name string.
		assertEquals(context.getString(R.string.app_name), info.loadLabel(context.getPackageManager()));
		assertEquals(R.mipmap.ic_launcher, info.icon);
		assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
		assertEquals(R.style.AppTheme, info.theme);
	}

	@Test
	public void everyIdResolves() throws Exception {
		Resources res = context.getResources();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getFields()) {
				// R fields are static, so no instance is needed to read them.
				int id = field.getInt(null);
				assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
				// R field names use underscores where entry names have dots, so a style named
				// Theme.App appears as Theme_App.
				assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
				// Each id is loaded the way its type needs: raw ids as a stream that is opened and
				// closed, style ids by applying them to the theme, and all others through getValue
				// with references resolved.
				switch (type.getSimpleName()) {
				case "raw":
					res.openRawResource(id).close();
					break;
				case "style":
					context.getTheme().applyStyle(id, true);
					break;
				default:
					res.getValue(id, new android.util.TypedValue(), true);
				}
			}
		}
	}
}
