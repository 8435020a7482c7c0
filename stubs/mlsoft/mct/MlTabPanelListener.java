// Stand-in for the mlsoft.mct widget toolkit, which no registry serves: hears tab selections.
package mlsoft.mct;

public interface MlTabPanelListener
{
	void onTabSelect(MlTabPanelEvent event);
}
