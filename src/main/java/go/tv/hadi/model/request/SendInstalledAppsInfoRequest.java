/*
 * Reports which of a fixed set of apps are installed. The nested InstalledApps holds one boolean
 * per app. Each boolean carries a SerializedName equal to its field name, so the JSON keys stay
 * stable. The request nests that object under "installedApps" when BaseRequest.toString serializes
 * it.
 */
package go.tv.hadi.model.request;

import com.google.gson.annotations.SerializedName;

import go.tv.hadi.model.entity.BaseEntity;

public class SendInstalledAppsInfoRequest extends BaseRequest {

	/**
	 * Each flag defaults to false, so an app that is not set is reported as not installed.
	 */
	public static class InstalledApps extends BaseEntity {
		@SerializedName("fastpay")
		public boolean fastpay;
		@SerializedName("netflix")
		public boolean netflix;
		@SerializedName("puhutv")
		public boolean puhutv;
		@SerializedName("tvplus")
		public boolean tvplus;
		@SerializedName("blutv")
		public boolean blutv;
		@SerializedName("vodafoneyanimda")
		public boolean vodafoneyanimda;
		@SerializedName("vodafonetv")
		public boolean vodafonetv;
		@SerializedName("livu")
		public boolean livu;
		@SerializedName("mislicom")
		public boolean mislicom;
		@SerializedName("paycell")
		public boolean paycell;
		@SerializedName("hepsiburada")
		public boolean hepsiburada;
		@SerializedName("trendyol")
		public boolean trendyol;
		@SerializedName("getir")
		public boolean getir;
		@SerializedName("who")
		public boolean who;
		@SerializedName("tosla")
		public boolean tosla;
		@SerializedName("marti")
		public boolean marti;
		@SerializedName("udemy")
		public boolean udemy;
		@SerializedName("migroshemen")
		public boolean migroshemen;
		@SerializedName("bigo")
		public boolean bigo;
		@SerializedName("millipiyango")
		public boolean millipiyango;
		@SerializedName("oynakazan")
		public boolean oynakazan;
		@SerializedName("scatterslots")
		public boolean scatterslots;
		@SerializedName("bilgikulturyarismasi")
		public boolean bilgikulturyarismasi;
		@SerializedName("triviacrack")
		public boolean triviacrack;
	}
	
	/**
	 * Null until set. Gson leaves null fields out of the output by default.
	 */
	@SerializedName("installedApps")
	public InstalledApps installedApps;

	public void setInstalledApps(InstalledApps installedApps) {
		this.installedApps = installedApps;
	}


}
