/*
 * Writes pages with chosen param tags and checks what LauncherParams reads from them: defaults for
 * missing or malformed values, and the given values otherwise, including leaving out the help
 * area.
 */
package hp.ov.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import browser.AppletHost;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.TextArea;

import org.junit.Test;

public class LauncherParamsTest
{
	@Test
	public void missingAndBadValuesTakeTheDefaults() throws Exception
	{
		// Every value here is malformed: "wide" is no number, "#12345G" has a non-hex digit,
		// "1234567" has seven digits, "Heavy" is no style name and -2 is not positive, so each
		// read falls back.
		AppletHost host = Pages.written("hp.ov.launcher.Launcher", "width", "wide",
				"background", "#12345G", "foreground", "1234567", "activeHelpLines", "0",
				"fontStyle", "Heavy", "fontSize", "-2", "displayMode", "Tabs");
		Launcher launcher = (Launcher) host.applet;
		LauncherParams params = launcher.getParams();
		assertEquals(250, params.getWidth());
		assertEquals(SystemColor.control, params.getBackground());
		assertEquals(SystemColor.controlText, params.getForeground());
		assertEquals(null, params.getTreeConnectingLineColor());
		// A zero line count is treated as bad and gives the default 3, unlike a zero width below.
		assertEquals(3, params.getActiveHelpLines());
		assertEquals(new Font("SansSerif", Font.PLAIN, 12), params.getFont());
		assertTrue(params.displayActiveHelp());
		// "Tabs" names no mode, and the expected result is the limited web window mode.
		assertEquals(LauncherParams.LimitedWebWindowMode, params.getDisplayMode());
		host.close();
	}

	@Test
	public void givenValuesAreReadAndDisplayActiveHelpFalseLeavesOutTheHelpArea() throws Exception
	{
		AppletHost host = Pages.written("hp.ov.launcher.Launcher", "width", "0",
				"background", "#102030", "treeConnectingLineColor", "a0b0c0",
				"displayActiveHelp", "false", "activeHelpLines", "6", "fontName", "Serif",
				"fontStyle", "bolditalic", "fontSize", "15", "displayMode", "fullwebwindow");
		LauncherParams params = ((Launcher) host.applet).getParams();
		// A width of 0 is kept as given rather than replaced by the default.
		assertEquals(0, params.getWidth());
		assertEquals(new Color(0x102030), params.getBackground());
		// Six hex digits with no leading '#' are accepted too.
		assertEquals(new Color(0xA0B0C0), params.getTreeConnectingLineColor());
		assertEquals(6, params.getActiveHelpLines());
		// "bolditalic" matches BoldItalic in any case at index 3, which is Font.BOLD | Font.ITALIC
		// (1 | 2).
		assertEquals(new Font("Serif", Font.BOLD | Font.ITALIC, 15), params.getFont());
		assertEquals(LauncherParams.FullWebWindowMode, params.getDisplayMode());
		assertFalse(params.displayActiveHelp());
		// With displayActiveHelp false, no TextArea is made anywhere in the applet.
		assertTrue(Pages.find(host.applet, TextArea.class).isEmpty());
		host.close();
	}
}
