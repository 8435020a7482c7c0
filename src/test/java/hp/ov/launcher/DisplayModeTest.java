/*
 * Starts each shipped launcher page in the host and checks what its display mode builds: three
 * buttons in the full web window, a help area with no buttons in the limited web window, and a
 * separate LauncherFrame that hides when the applet stops and shows again when it starts.
 */
package hp.ov.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import browser.AppletHost;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.TextArea;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DisplayModeTest
{
	@Test
	public void fullWebWindowAddsTheThreeButtons() throws Exception
	{
		AppletHost host = Pages.shipped("launcher.html");
		List<String> labels = new ArrayList<>();
		// Pages.find walks nested containers in layout order, so the labels come out in the order
		// the buttons were added.
		for (Button button : Pages.find(host.applet, Button.class))
			labels.add(button.getLabel());
		assertEquals(List.of("Browser Window", "Java Window", "Help"), labels);
		host.close();
	}

	@Test
	public void limitedWebWindowShowsMessage4() throws Exception
	{
		AppletHost host = Pages.shipped("launcherSmall.html");
		assertTrue(Pages.find(host.applet, Button.class).isEmpty());
		TextArea help = Pages.find(host.applet, TextArea.class).get(0);
		assertEquals("Object Views:Access to applications that provide views.", help.getText());
		host.close();
	}

	@Test
	public void javaFrameOpensASeparateFrameThatFollowsStartAndStop() throws Exception
	{
		AppletHost host = Pages.shipped("launcherFrame.html");
		Frame frame = null;
		// Frame.getFrames also lists the host's own frame, so only the LauncherFrame is kept; if
		// none exists, frame stays null and the title check throws.
		for (Frame each : Frame.getFrames())
		{
			if (each instanceof LauncherFrame)
				frame = each;
		}
		assertEquals("HP OpenView Launcher [localhost]", frame.getTitle());
		assertEquals(new Dimension(300, 420), frame.getSize());
		assertTrue(frame.isVisible());
		host.applet.stop();
		assertFalse(frame.isVisible());
		host.applet.start();
		assertTrue(frame.isVisible());
		host.close();
		// host.close disposes only the host's frame, and the launcher's frame has no owner, so it
		// is disposed here on its own.
		frame.dispose();
	}
}
