/*
 * Holds one price option with an id and six further fields, all strings, including price and
 * newprice. Setters store values and getters return them unchanged, with no parsing or validation,
 * so comparing prices or working out a discount from price and newprice needs conversion outside
 * this class.
 */
package welnevex.study.entity.vip;

public class OrderPrice {
    private String id;
    private String applicationINnm;
    private String dz;
    private String gmlx;
    private String isca;
    /**
     * newprice and price are independent, so setting one does not update the other.
     */
    private String newprice;
    private String price;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
            return id;
    }

    public void setIsca(String isca) {
        this.isca = isca;
    }

    public String getIsca() {
        return isca;
    }

    public void setGmlx(String gmlx) {
        this.gmlx = gmlx;
    }

    public String getGmlx() {
        return gmlx;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setNewprice(String newprice) {
        this.newprice = newprice;
    }

    public String getNewprice() {
        return newprice;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getDz() {
        return dz;
    }

    public void setApplicationINnm(String applicationINnm) {
        this.applicationINnm = applicationINnm;
    }

    public String getApplicationINnm() {
        return applicationINnm;
    }
}
