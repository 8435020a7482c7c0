// Stand-in for the mlsoft.mct widget toolkit, which no registry serves: a tree drawn with plain
// AWT. It draws the rows whose folders are all expanded, indented by level, each with a
// plus/minus box when it expands, its icon and its text, and sends MlTreeEvents: 5001 a click on
// a row, before the click selects it; 5016 a click on a plus/minus box; 5017 a double click;
// 5019 and 5020 a row expanded or collapsed by expandRow or collapseRow with notify true. Row
// numbers count all rows in the order added.
package mlsoft.mct;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

public class MlTree extends Canvas
{
	private static final int indentWidth = 16;
	private static final int boxSize = 9;
	private static final Integer contentCells = Integer.valueOf(3);

	public MlTree()
	{
		addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent event)
			{
				MlGridPos pos = XYToRowColumn(event.getX(), event.getY());
				if (pos == null)
					return;
				MlTreeRowDefinition definition = definition(pos.row);
				int box = indent(definition.level);
				if (definition.expands && event.getX() >= box && event.getX() < box + boxSize)
				{
					send(5016, pos.row);
					return;
				}
				send(5001, pos.row);
				selectedRow = pos.row;
				if (event.getClickCount() == 2)
					send(5017, pos.row);
				redraw();
			}
		});
	}

	public void addMlTreeListener(MlTreeListener listener)
	{
		listeners.addElement(listener);
	}

	/**
	 * A position of -1 appends the rows; any other inserts them before that row.
	 */
	public void addRows(MlTreeRowDefinition[] definitions, int position)
	{
		for (int i = 0; i < definitions.length; i++)
		{
			if (position < 0)
				rows.addElement(definitions[i]);
			else
				rows.insertElementAt(definitions[i], position + i);
		}
		redraw();
	}

	/**
	 * Answers rowExpands, rowIsExpanded, rowLevel and rowUserObject; null for other names and
	 * rows out of range.
	 */
	public Object getRowValue(int row, String name)
	{
		if (row < 0 || row >= rows.size())
			return null;
		MlTreeRowDefinition definition = definition(row);
		if (name.equals("rowExpands"))
			return Boolean.valueOf(definition.expands);
		if (name.equals("rowIsExpanded"))
			return Boolean.valueOf(definition.isExpanded);
		if (name.equals("rowLevel"))
			return Integer.valueOf(definition.level);
		if (name.equals("rowUserObject"))
			return definition.userObject;
		return null;
	}

	/**
	 * -1 while no row is selected.
	 */
	public int getSelectedRow()
	{
		return selectedRow;
	}

	public void expandRow(int row, boolean notify)
	{
		setExpanded(row, true, notify, 5019);
	}

	public void collapseRow(int row, boolean notify)
	{
		setExpanded(row, false, notify, 5020);
	}

	/**
	 * The row drawn at y, or null below the last row shown.
	 */
	public MlGridPos XYToRowColumn(int x, int y)
	{
		Vector shown = shownRows();
		int index = y / rowHeight();
		if (y < 0 || index >= shown.size())
			return null;
		MlGridPos pos = new MlGridPos();
		pos.row = ((Integer) shown.elementAt(index)).intValue();
		return pos;
	}

	/**
	 * Drawing reads cellBackground, cellForeground, cellFont, connectingLineColor and
	 * plusMinusColor.
	 */
	public void setValue(String name, Object value)
	{
		values.put(name, value);
		redraw();
	}

	/**
	 * Takes the values only when they are for the content cells (rowType and columnType 3), the
	 * only cells this tree has.
	 */
	public void setValues(MlResources resources)
	{
		if (contentCells.equals(resources.get("rowType"))
				&& contentCells.equals(resources.get("columnType")))
		{
			values.putAll(resources);
			redraw();
		}
	}

	public void setBlankBackground(Color color)
	{
		blankBackground = color;
		redraw();
	}

	public void setDoubleBuffer(boolean doubleBuffer)
	{
		this.doubleBuffer = doubleBuffer;
	}

	/**
	 * True draws each change at once; false leaves it to a repaint.
	 */
	public void setImmediateDraw(boolean immediateDraw)
	{
		this.immediateDraw = immediateDraw;
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public void paint(Graphics g)
	{
		Dimension size = getSize();
		if (!doubleBuffer)
		{
			draw(g, size);
		}
		else if (size.width > 0 && size.height > 0)
		{
			Image buffer = createImage(size.width, size.height);
			Graphics bufferGraphics = buffer.getGraphics();
			draw(bufferGraphics, size);
			bufferGraphics.dispose();
			g.drawImage(buffer, 0, 0, this);
		}
	}

	private void draw(Graphics g, Dimension size)
	{
		g.setColor(blankBackground);
		g.fillRect(0, 0, size.width, size.height);
		g.setFont(font());
		FontMetrics metrics = g.getFontMetrics();
		int height = rowHeight();
		Vector shown = shownRows();
		for (int i = 0; i < shown.size(); i++)
		{
			int row = ((Integer) shown.elementAt(i)).intValue();
			MlTreeRowDefinition definition = definition(row);
			int y = i * height;
			int middle = y + height / 2;
			int x = indent(definition.level);
			g.setColor(color("cellBackground", getBackground()));
			g.fillRect(0, y, size.width, height);
			if (definition.level > 0)
			{
				int line = x - indentWidth + boxSize / 2;
				g.setColor(color("connectingLineColor", Color.gray));
				g.drawLine(line, y, line, middle);
				g.drawLine(line, middle, x, middle);
			}
			if (definition.expands)
			{
				int top = middle - boxSize / 2;
				g.setColor(color("plusMinusColor", getForeground()));
				g.clearRect(x, top, boxSize, boxSize);
				g.drawRect(x, top, boxSize - 1, boxSize - 1);
				g.drawLine(x + 2, middle, x + boxSize - 3, middle);
				if (!definition.isExpanded)
					g.drawLine(x + boxSize / 2, top + 2, x + boxSize / 2, top + boxSize - 3);
			}
			x += boxSize + 4;
			if (definition.image != null)
			{
				g.drawImage(definition.image, x, middle - 8, 16, 16, this);
				x += 20;
			}
			g.setColor(color("cellForeground", getForeground()));
			if (row == selectedRow)
			{
				g.setColor(SystemColor.textHighlight);
				g.fillRect(x - 2, y + 1, metrics.stringWidth(definition.string) + 4, height - 2);
				g.setColor(SystemColor.textHighlightText);
			}
			g.drawString(definition.string, x,
					middle + (metrics.getAscent() - metrics.getDescent()) / 2);
		}
	}

	private void setExpanded(int row, boolean expanded, boolean notify, int type)
	{
		definition(row).isExpanded = expanded;
		redraw();
		if (notify)
			send(type, row);
	}

	private void send(int type, int row)
	{
		MlTreeEvent event = new MlTreeEvent(this, type, row);
		for (int i = 0; i < listeners.size(); i++)
			((MlTreeListener) listeners.elementAt(i)).onTreeEvent(event);
	}

	private void redraw()
	{
		Graphics g = immediateDraw ? getGraphics() : null;
		if (g == null)
		{
			repaint();
			return;
		}
		paint(g);
		g.dispose();
	}

	/**
	 * The numbers of the rows whose folders are all expanded, top to bottom.
	 */
	private Vector shownRows()
	{
		Vector shown = new Vector();
		// Rows deeper than this level lie inside a collapsed folder.
		int hiddenBelow = Integer.MAX_VALUE;
		for (int row = 0; row < rows.size(); row++)
		{
			MlTreeRowDefinition definition = definition(row);
			if (definition.level > hiddenBelow)
				continue;
			hiddenBelow = (definition.expands && !definition.isExpanded)
					? definition.level : Integer.MAX_VALUE;
			shown.addElement(Integer.valueOf(row));
		}
		return shown;
	}

	private MlTreeRowDefinition definition(int row)
	{
		return (MlTreeRowDefinition) rows.elementAt(row);
	}

	private int indent(int level)
	{
		return 4 + level * indentWidth;
	}

	private Font font()
	{
		Font font = (Font) values.get("cellFont");
		if (font == null)
			font = getFont();
		return (font == null) ? new Font("Dialog", Font.PLAIN, 12) : font;
	}

	private int rowHeight()
	{
		return Math.max(20, getFontMetrics(font()).getHeight() + 4);
	}

	private Color color(String name, Color otherwise)
	{
		Color color = (Color) values.get(name);
		return (color == null) ? otherwise : color;
	}

	private Vector rows = new Vector();
	private Vector listeners = new Vector();
	private Hashtable values = new Hashtable();
	private Color blankBackground = Color.white;
	private int selectedRow = -1;
	private boolean doubleBuffer = false;
	private boolean immediateDraw = true;
}
