package hp.ov.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Holds a component inside an etched line: inset is the space outside the line, width its width,
 * and fill the space between the line and the component.
 */
public class EtchedBorder extends Panel
{
	public EtchedBorder(Component component, int width, int fill, int inset)
	{
		super(new BorderLayout());
		this.width = width;
		this.fill = fill;
		this.inset = inset;
		add(component, BorderLayout.CENTER);
	}

	public Insets getInsets()
	{
		int space = inset + width + fill;
		return new Insets(space, space, space, space);
	}

	/**
	 * The outer half of the line is drawn sunken and the inner half raised, which etches it.
	 */
	public void paint(Graphics g)
	{
		Dimension size = getSize();
		g.setColor(getBackground());
		for (int i = 0; i < width; i++)
		{
			int edge = inset + i;
			g.draw3DRect(edge, edge, size.width - 2 * edge - 1, size.height - 2 * edge - 1,
					i >= width / 2);
		}
		super.paint(g);
	}

	private int width;
	private int fill;
	private int inset;
}
