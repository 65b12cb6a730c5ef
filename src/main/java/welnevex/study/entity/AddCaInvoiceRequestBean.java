/*
 * Request body of addCaInvoice: the invoice asked for one paid order.
 */
package welnevex.study.entity;

/**
 * Write-only bean: it has setters but no getters, so its values are only read by whatever turns
 * the object into the request body. Any field whose setter is never called stays null; for
 * example, a bean with only setOrderGuid set has the other 14 fields null.
 */
public class AddCaInvoiceRequestBean {
    private String orderGuid;
    /**
     * Several fields keep a leading capital, and anything that reads fields by name sees them that
     * way, even though the setters use camel case.
     */
    private String InvoiceType;
    /**
     * Set as a String here, while the invoice list row reads a field of the same name as an int.
     */
    private String invoiceoftype;
    private String InvoiceName;
    private String TaxpayerNo;
    private String InvoiceAddress;
    private String InvoiceBankName;
    private String InvoiceBankNo;
    private String InvoiceMobile;
    private String InvoiceEmail;
    private String lxdh;
    private String fpry;
    private String fpdh;
    private String fpAddress;
    private String zengzhishuiurl;

    public void setOrderGuid(String orderGuid) {
        this.orderGuid = orderGuid;
    }

    public void setInvoiceType(String invoiceType) {
        this.InvoiceType = invoiceType;
    }

    public void setInvoiceoftype(String invoiceoftype) {
        this.invoiceoftype = invoiceoftype;
    }

    public void setInvoiceName(String invoiceName) {
        this.InvoiceName = invoiceName;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        this.TaxpayerNo = taxpayerNo;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.InvoiceAddress = invoiceAddress;
    }

    public void setInvoiceBankName(String invoiceBankName) {
        this.InvoiceBankName = invoiceBankName;
    }

    public void setInvoiceBankNo(String invoiceBankNo) {
        this.InvoiceBankNo = invoiceBankNo;
    }

    public void setInvoiceMobile(String invoiceMobile) {
        this.InvoiceMobile = invoiceMobile;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        this.InvoiceEmail = invoiceEmail;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setFpry(String fpry) {
        this.fpry = fpry;
    }

    public void setFpdh(String fpdh) {
        this.fpdh = fpdh;
    }

    public void setFpAddress(String fpAddress) {
        this.fpAddress = fpAddress;
    }

    /**
     * The setter name differs from the field it writes, zengzhishuiurl, so a search by one name
     * does not find the other.
     */
    public void setZhengzhishuiurl(String zengzhishuiurl) {
        this.zengzhishuiurl = zengzhishuiurl;
    }
}
