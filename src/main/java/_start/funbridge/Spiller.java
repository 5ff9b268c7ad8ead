package _start.funbridge;

import java.util.ArrayList;

/**
 * One Funbridge player with the results of each day. Totals are in hundredths.
 */
public class Spiller
{
	private String navn = "";
	public String getNavn()
	{
		return this.navn;
	}

	private ArrayList<Dag> dage = new ArrayList<Dag>();
	public ArrayList<Dag> getDage()
	{
		return this.dage;
	}
	public void setDage(ArrayList<Dag> dage)
	{
		this.dage = dage;
	}

	private int total = 0;
	public int getTotal()
	{
		return this.total;
	}
	public void setTotal(int total)
	{
		this.total = total;
	}

	/** the total before the last day */
	private int pultimateTotal = 0;
	public int getPultimateTotal()
	{
		return this.pultimateTotal;
	}
	public void setPultimateTotal(int pultimateTotal)
	{
		this.pultimateTotal = pultimateTotal;
	}

	/** 1 to 3 for the winners, 0 for no highlight */
	private int position = 0;
	public int getPosition()
	{
		return this.position;
	}
	public void setPosition(int position)
	{
		this.position = position;
	}

	public Spiller(String navn)
	{
		this.navn = navn;
	}
}
