package _start.config;

import common.log.CommonLog;

/**
 * Holds one dated website message: from date, to date and text, all kept as the given strings.
 */
public class ConfigMessageDate {

	/**
	 * DateFrom
	 */
	private String dateFrom="";
		/**
		 * DateFrom
		 * @return dateFrom
		 */
		
		
		public String getDateFrom() {
			return dateFrom;
		}
	/**
	 * Date to
	 */
	private String dateTo="";
		/**
		 * Date to
		 * @return dateTo
		 */
	public String getDateTo() {
		return dateTo;
	}
	/**
	 * Date text
	 */
	private String dateTekst="";
		/**
		 * Date text
		 * @return dateTekst
		 */
	public String getDateTekst() {
		return dateTekst;
	}
		
		public void setDateTekst(String dateTekst) {
			this.dateTekst = dateTekst;
		}
	
	/**
	 * ConfigMessageDate
	 */
	public ConfigMessageDate(String fra, String til, String tekst){
		this.dateFrom = fra;
		this.dateTo = til;
		this.dateTekst = tekst;
		// Every message is logged when it is created.
		CommonLog.logger.info("message//Message to website: "+dateFrom+"-"+dateTo+" "+dateTekst);
	}
}
