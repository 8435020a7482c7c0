/*
 * Shows the launcher's entries as a tree whose leaf rows run Actions. Rows are built in three
 * steps: beginPopulate sizes an array, addTreeNode (called from each LauncherTreeNode constructor)
 * fills it in order, and endPopulate trims it to the rows actually added, hands it to the tree and
 * applies colours and font from the parameters. Tree events expand or collapse branch rows or
 * invoke a leaf's action, and mouse movement shows the help of the row under the pointer.
 */
package hp.ov.launcher;

import hp.ov.licensing.licenseWrapper;
import hp.ov.util.UtilTree;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Calendar;
import java.util.Date;

import mlsoft.mct.MlGridPos;
import mlsoft.mct.MlResources;
import mlsoft.mct.MlTreeEvent;
import mlsoft.mct.MlTreeListener;
import mlsoft.mct.MlTreeRowDefinition;

class LauncherTreeList extends UtilTree
		implements MlTreeListener, MouseMotionListener
{
	LauncherTreeList(Launcher launcher)
	{
		this.launcher = launcher;
		// prevTime holds the time of the last toggle made by expandOrCollapseRow; starting it at
		// construction makes events in the first 100 ms count as recent.
		prevTime = new Date();
		enable(new licenseWrapper());
		setBlankBackground(launcher.getParams().getTreeBackground());
		Color color = launcher.getParams().getTreeConnectingLineColor();
		if (color != null)
		{
			// Applied only when the parameter was given; otherwise the tree keeps its own line and
			// plus/minus colours.
			setValue("connectingLineColor", color);
			setValue("plusMinusColor", color);
		}
		addMlTreeListener(this);
		addMouseMotionListener(this);

		setDoubleBuffer(true);
		setImmediateDraw(false);
	}

	public void onTreeEvent(MlTreeEvent event)
	{
		int row = event.getRow();
		switch (event.getType())
		{
			case 5001:
				// Type 5001 toggles a row only when it is already the selected row.
				if (getSelectedRow() == row)
				{
					expandOrCollapseRow(row);
				}
				break;
			case 5016:
				expandOrCollapseRow(row);
				break;
			case 5017:
				invokeAction(row);
				break;
			case 5019:
				// Types 5019 and 5020 are honoured only within 100 ms of a toggle made by
				// expandOrCollapseRow; otherwise they are dropped.
				if (recentExpandOrCollapse())
					expandRow(row, false);
				break;
			case 5020:
				if (recentExpandOrCollapse())
					collapseRow(row, false);
				break;
			default:
				break;
		}
	}

	public void mouseMoved(MouseEvent event)
	{
		MlGridPos pos = XYToRowColumn(event.getX(), event.getY());
		// Positions outside any cell give null and leave the help text unchanged.
		if (pos != null)
			displayHelp(pos.row);
	}

	public void mouseDragged(MouseEvent event)
	{
	}

	void beginPopulate(int numRows)
	{
		// A negative count is treated as 0, and then no array is allocated, so the first
		// addTreeNode call throws.
		if (numRows < 0) numRows = 0;
		this.numRows = numRows;
		if (numRows > 0)
		{
			rows = new MlTreeRowDefinition[numRows];
		}
	}

	void endPopulate()
	{
		// With beginPopulate(10) and 7 nodes added, the first 7 are copied into a 7-entry array
		// before being added to the tree.
		if (curRow != numRows)
		{
			MlTreeRowDefinition[] tempTreeRows = rows;
			rows = new MlTreeRowDefinition[curRow];
			System.arraycopy(tempTreeRows, 0, rows, 0, curRow);
			numRows = curRow;
		}
		addRows(rows, -1);

		MlResources values = new MlResources();
		values.add("rowType", 3);
		values.add("columnType", 3);
		values.add("cellBackground", launcher.getParams().getTreeBackground());
		values.add("cellForeground", launcher.getParams().getTreeForeground());
		values.add("cellFont", launcher.getParams().getFont());
        setValues(values);
	}

	void addTreeNode(LauncherTreeNode node, String name, Image image, int level)
	{
		// Adding more nodes than beginPopulate announced throws instead of growing the array.
		if (curRow >= numRows)
			throw new ArrayIndexOutOfBoundsException("Too many tree nodes");
		rows[curRow] = new MlTreeRowDefinition();
		// A row can expand only when its node has no action, and every row starts collapsed.
		rows[curRow].expands = node.expands();
		rows[curRow].image = image;
		rows[curRow].isExpanded = false;
		rows[curRow].level = level;
		rows[curRow].string = name;
		// The node is kept as the row's user object so later events can reach its help and action.
		rows[curRow].userObject = node;
		curRow++;
	}

	private Launcher launcher;
	private int numRows = 0;
	private int curRow = 0;
	/**
	 * -1 matches no row, so the first row hovered always shows its help.
	 */
	private int rowUnderCursor = -1;
	private MlTreeRowDefinition[] rows = null;
	private Date prevTime;

	private void expandOrCollapseRow(int row)
	{
		// Leaf rows are left alone; a branch toggles its state and records the time that
		// recentExpandOrCollapse compares against.
		Boolean expandsFlag = (Boolean) getRowValue(row, "rowExpands");
		if (expandsFlag.booleanValue())
		{
			Boolean isExpandedFlag = (Boolean) getRowValue(row, "rowIsExpanded");
			if (isExpandedFlag.booleanValue())
				collapseRow(row, false);
			else
				expandRow(row, false);
			prevTime = new Date();
		}
	}

	private void invokeAction(int row)
	{
		Boolean expandsFlag = (Boolean) getRowValue(row, "rowExpands");
		// Only leaf rows, whose nodes carry an action, run it; branch rows do nothing here.
		if (!expandsFlag.booleanValue())
		{
			LauncherTreeNode treeObject =
					(LauncherTreeNode) getRowValue(row, "rowUserObject");
			if (treeObject != null)
			{
				treeObject.invokeAction();
			}
		}
	}

	private void displayHelp(int row)
	{
		// Help is updated only when the pointer enters a different row, not on every move within
		// the same row.
		if (row == rowUnderCursor)
			return;
		rowUnderCursor = row;
		HelpWindow helpWindow = launcher.getHelpWindow();
		LauncherTreeNode treeObject =
				(LauncherTreeNode) getRowValue(row, "rowUserObject");
		if (treeObject != null)
		{
			String help = treeObject.getHelp();
			if (helpWindow != null)
				helpWindow.display(help);
		}
	}

	/**
	 * Milliseconds since midnight: 01:02:03.004 gives 3600000 + 120000 + 3000 + 4 = 3723004, and a
	 * null calendar gives 0.
	 */
	private int getMsecs(Calendar time)
	{
		int msecs = 0;
		if (time != null)
		{
			msecs = time.get(Calendar.HOUR_OF_DAY) * msecPerHour +
					time.get(Calendar.MINUTE) * msecPerMinute +
					time.get(Calendar.SECOND) * msecPerSecond +
					time.get(Calendar.MILLISECOND);
		}
		return msecs;
	}

	/**
	 * Compares times of day only, after treating a later year or later day of year as not recent;
	 * a toggle at 12:00:00.950 and an event at 12:00:01.020 are 70 ms apart and count as recent.
	 */
	private boolean recentExpandOrCollapse()
	{

		Date date = new Date();

		Calendar newCal = Calendar.getInstance();
		newCal.setTime(date);

		Calendar oldCal = Calendar.getInstance();
		oldCal.setTime(prevTime);

		//See if got rollover
		if (newCal.get(Calendar.YEAR) > oldCal.get(Calendar.YEAR))
		{
			return false;
		}
		if (newCal.get(Calendar.DAY_OF_YEAR) > oldCal.get(Calendar.DAY_OF_YEAR))
		{
			return false;
		}

		int newMsecs = getMsecs(newCal);
		int oldMsecs = getMsecs(oldCal);

		return (newMsecs - oldMsecs < msecWindow);
	}

	/**
	 * Events less than this many milliseconds after a toggle count as recent.
	 */
	private static final int msecWindow = 100;
	private static final int msecPerSecond = 1000;
	private static final int msecPerMinute = msecPerSecond * 60;
	private static final int msecPerHour = msecPerMinute * 60;
}
