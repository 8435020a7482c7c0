// Stand-in for the mlsoft.mct widget toolkit, which no registry serves: the row under a point.
package mlsoft.mct;

public class MlGridPos
{
	public int row;
}
