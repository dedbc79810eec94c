/*
 * Checks that the launcher activity is Main, since the cast would otherwise throw, and that
 * creating it stores it in LoaderActivity.m_Activity.
 */
import static org.junit.Assert.assertSame;

import com.ideaworks3d.marmalade.LoaderActivity;
import com.jalderia.iconsf.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launcherStartsMainAsTheLoaderActivity() throws Exception {
		Main main = (Main) Launch.startMain();
		assertSame(main, LoaderActivity.m_Activity);
	}
}
