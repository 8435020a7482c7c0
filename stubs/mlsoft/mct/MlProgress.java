// Stand-in for the mlsoft.mct widget toolkit, which no registry serves: a progress bar drawn with
// plain AWT, filled in proportion to the value over the complete value.
package mlsoft.mct;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

public class MlProgress extends Canvas
{
	public void setCompleteValue(int completeValue)
	{
		this.completeValue = completeValue;
	}

	public void setValue(int value)
	{
		this.value = value;
	}

	/**
	 * Draws at once rather than waiting for a repaint.
	 */
	public void updateDisplay()
	{
		Graphics g = getGraphics();
		if (g != null)
		{
			paint(g);
			g.dispose();
		}
	}

	public void paint(Graphics g)
	{
		Dimension size = getSize();
		g.setColor(SystemColor.text);
		g.fillRect(0, 0, size.width, size.height);
		g.setColor(SystemColor.textHighlight);
		g.fillRect(0, 0, size.width * value / completeValue, size.height);
		g.setColor(SystemColor.controlShadow);
		g.drawRect(0, 0, size.width - 1, size.height - 1);
	}

	private int completeValue = 100;
	private int value = 0;
}
