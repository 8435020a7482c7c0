// Stand-in for the mlsoft.mct widget toolkit, which no registry serves: hears tree events.
package mlsoft.mct;

public interface MlTreeListener
{
	void onTreeEvent(MlTreeEvent event);
}
