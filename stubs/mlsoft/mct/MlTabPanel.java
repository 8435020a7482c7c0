// Stand-in for the mlsoft.mct widget toolkit, which no registry serves: a row of tabs, each drawn
// with its icon and name, over the chosen tab's page, with plain AWT.
package mlsoft.mct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class MlTabPanel extends Panel
{
	private static final int rowHeight = 24;

	public MlTabPanel()
	{
		setLayout(null);
		addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent event)
			{
				int y = event.getY() - rowTop();
				for (int i = 0; y >= 0 && y < rowHeight && i < tabEdges.length; i++)
				{
					if (event.getX() < tabEdges[i])
					{
						showPage(i, true);
						return;
					}
				}
			}
		});
	}

	/**
	 * Adds a tab named name showing image, and returns its page. The first page added is shown.
	 */
	public Component add(String name, String string, Image image, Component page)
	{
		names.addElement(name);
		images.addElement(image);
		page.setVisible(names.size() == 1);
		add(page);
		return page;
	}

	/**
	 * Shows the page at index, ignoring an index out of range; notify sends onTabSelect.
	 */
	public void showPage(int index, boolean notify)
	{
		if (index < 0 || index >= names.size())
			return;
		selected = index;
		for (int i = 0; i < getComponentCount(); i++)
			getComponent(i).setVisible(i == index);
		repaint();
		if (notify)
		{
			MlTabPanelEvent event = new MlTabPanelEvent(this, (String) names.elementAt(index));
			for (int i = 0; i < listeners.size(); i++)
				((MlTabPanelListener) listeners.elementAt(i)).onTabSelect(event);
		}
	}

	public void addMlTabPanelListener(MlTabPanelListener listener)
	{
		listeners.addElement(listener);
	}

	public void setMarginWidth(int marginWidth)
	{
		this.marginWidth = marginWidth;
	}

	/**
	 * 1 puts the row of tabs on top; any other value puts it at the bottom.
	 */
	public void setTabPlacement(int tabPlacement)
	{
		this.tabPlacement = tabPlacement;
	}

	public void setBlankBackground(Color color)
	{
		blankBackground = color;
	}

	public void setInactiveBackground(Color color)
	{
		inactiveBackground = color;
	}

	public void doLayout()
	{
		Dimension size = getSize();
		int top = (tabPlacement == 1 ? rowHeight : 0) + marginWidth;
		for (int i = 0; i < getComponentCount(); i++)
			getComponent(i).setBounds(marginWidth, top, size.width - 2 * marginWidth,
					size.height - rowHeight - 2 * marginWidth);
	}

	/**
	 * The chosen tab and the page area take the panel's background.
	 */
	public void paint(Graphics g)
	{
		Dimension size = getSize();
		int top = rowTop();
		g.setColor(getBackground());
		g.fillRect(0, 0, size.width, size.height);
		g.setColor(blankBackground);
		g.fillRect(0, top, size.width, rowHeight);
		FontMetrics metrics = g.getFontMetrics();
		int[] edges = new int[names.size()];
		int x = 0;
		for (int i = 0; i < edges.length; i++)
		{
			String name = (String) names.elementAt(i);
			Image image = (Image) images.elementAt(i);
			int textX = x + (image == null ? 6 : 26);
			int width = textX - x + metrics.stringWidth(name) + 6;
			g.setColor(i == selected ? getBackground() : inactiveBackground);
			g.fillRect(x, top, width, rowHeight);
			g.setColor(getForeground());
			g.drawRect(x, top, width, rowHeight - 1);
			if (image != null)
				g.drawImage(image, x + 6, top + 4, 16, 16, this);
			g.drawString(name, textX,
					top + (rowHeight + metrics.getAscent() - metrics.getDescent()) / 2);
			x += width;
			edges[i] = x;
		}
		tabEdges = edges;
		super.paint(g);
	}

	private int rowTop()
	{
		return tabPlacement == 1 ? 0 : getSize().height - rowHeight;
	}

	private Vector names = new Vector();
	private Vector images = new Vector();
	private Vector listeners = new Vector();
	/** Each tab's right edge as last drawn, for telling which tab a click hits. */
	private int[] tabEdges = new int[0];
	private int selected = 0;
	private int marginWidth = 0;
	private int tabPlacement = 1;
	private Color blankBackground = Color.lightGray;
	private Color inactiveBackground = Color.gray;
}
