/*
 * Drives the first tab's tree of the shipped page by handing mouse and tree events straight to its
 * listeners, and checks how the Network folder opens and closes and when a row's help reaches the
 * help area.
 */
package hp.ov.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import browser.AppletHost;

import java.awt.TextArea;
import java.awt.event.MouseEvent;

import mlsoft.mct.MlTreeEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The licence is refused, so these hand events straight to the listeners of the first tab's tree.
 */
public class TreeTest
{
	private AppletHost host;
	private LauncherTreeList tree;
	private int rowHeight = 0;

	@Before
	public void start() throws Exception
	{
		host = Pages.shipped("launcher.html");
		tree = Pages.find(host.applet, LauncherTreeList.class).get(0);
		// Measures the row height as the first y, counted up from 0, at which the point no longer
		// falls in row 0.
		while (tree.XYToRowColumn(0, rowHeight) != null && tree.XYToRowColumn(0, rowHeight).row == 0)
			rowHeight++;
	}

	@After
	public void close()
	{
		host.close();
	}

	@Test
	public void theTreeIsDisabledSinceTheLicenceIsRefused()
	{
		assertFalse(tree.isEnabled());
	}

	@Test
	public void treeEventsToggleTheFolder() throws Exception
	{
		// The first click selects the folder; only a click on the selected row toggles it.
		press(0);
		assertEquals(false, expanded(0));
		press(0);
		assertEquals(true, expanded(0));
		// Each tree event below names row 0, and the assertion after it gives the expanded state
		// that event leaves.
		tree.onTreeEvent(new MlTreeEvent(tree, 5016, 0));
		assertEquals(false, expanded(0));
		tree.onTreeEvent(new MlTreeEvent(tree, 5019, 0));
		assertEquals(true, expanded(0));
		// The pause puts time between the last two events; after the final one the folder is still
		// expected open.
		Thread.sleep(150);
		tree.onTreeEvent(new MlTreeEvent(tree, 5020, 0));
		assertEquals(true, expanded(0));
	}

	@Test
	public void movingOverARowShowsItsHelpOnce()
	{
		TextArea help = Pages.find(host.applet, TextArea.class).get(0);
		// Opening the folder puts Map and Alarms at places 1 and 2, so place 3 lies past the last
		// row.
		tree.expandRow(0, false);
		move(y(1));
		assertEquals("Map: the network map.", help.getText());
		help.setText("");
		// A move two pixels lower stays in the same row, so its help is not written again.
		move(y(1) + 2);
		assertEquals("", help.getText());
		move(y(3));
		assertEquals("", help.getText());
	}

	private boolean expanded(int row)
	{
		// rowIsExpanded comes back as a boxed Boolean, hence the cast.
		return (Boolean) tree.getRowValue(row, "rowIsExpanded");
	}

	/** Near the top of the row shown at that place. */
	private int y(int place)
	{
		// Adding 2 keeps the point inside the row rather than on its top edge.
		return place * rowHeight + 2;
	}

	private void move(int y)
	{
		tree.mouseMoved(new MouseEvent(tree, MouseEvent.MOUSE_MOVED, 0, 0, 60, y, 0, false));
	}

	private void press(int place)
	{
		MouseEvent event = new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, 100, y(place), 1,
				false);
		// The press goes straight to the tree's first mouse listener with a click count of 1,
		// skipping the event queue.
		tree.getMouseListeners()[0].mousePressed(event);
	}
}
