// Stand-in for the mlsoft.mct widget toolkit, which no registry serves: one row given to
// MlTree.addRows.
package mlsoft.mct;

import java.awt.Image;

public class MlTreeRowDefinition
{
	public boolean expands;
	public Image image;
	public boolean isExpanded;
	public int level;
	public String string;
	public Object userObject;
}
