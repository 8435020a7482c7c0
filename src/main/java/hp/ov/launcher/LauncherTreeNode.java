/*
 * Registers one tree row when it is constructed and keeps that row's help text and optional
 * Action. A node without an action is a branch that expands; one with an action is a leaf that
 * runs it.
 */
package hp.ov.launcher;

import java.awt.Image;

class LauncherTreeNode
{
	LauncherTreeNode(LauncherTreeList list, 
			String name, 
			Image image, 
			int level,
			Action action,
			String help)
	{
		this.name = name;
		this.action = action;

		this.help = help;
		// Empty and missing help are both stored as null.
		if ((help != null) && help.equals(""))
		{
			this.help = null;
		}

		// The list must already have been sized by beginPopulate, or this call throws.
		list.addTreeNode(this, name, image, level);
	}

	String getHelp()
	{
		return help;
	}

	boolean expands()
	{
		return (action == null);
	}

	void invokeAction()
	{
		if (action != null)
		{
			action.invoke();
		}
	}

	private String name;
	private Action action;
	private String help;
}
