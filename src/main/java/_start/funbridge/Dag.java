/*
 * Holds a name with a day number, a result and a position, all set by the only constructor; of
 * these, only result can be changed afterwards, through setResult.
 */
package _start.funbridge;

public class Dag
{
	private String navn = "";
	public String getNavn()
	{
		return this.navn;
	}
	
	private int dagNr = -1;
	public int getDagNr()
	{
		return this.dagNr;
	}
	
	private int result = -1;
	public void setResult(int result)
	{
		this.result = result;
	}	
	public int getResult()
	{
		return this.result;
	}
	
	private int position = -1;
	public int getPosition()
	{
		return this.position;
	}

	public Dag(String navn, int dagNr, int result, int position)
	{
		this.navn = navn;
		this.dagNr = dagNr;
		this.result = result;
		this.position = position;
	}
}
