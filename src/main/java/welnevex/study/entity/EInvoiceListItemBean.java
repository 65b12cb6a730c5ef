/*
 * One electronic invoice row of the invoice list.
 */
package welnevex.study.entity;

/**
 * Read-only row filled from a response; it has no setters.
 */
public class EInvoiceListItemBean {
    private String RowGuid;
    private String InvoiceName;
    private String InvoiceType;
    /**
     * Held as an int here, unlike the String of the request bean.
     */
    private int invoiceoftype;
    /**
     * Amount stays a String, so it is shown exactly as received, with no number parsing.
     */
    private String amount;
    private String fpzt;

    public String getRowGuid() {
        return RowGuid;
    }

    public String getInvoiceName() {
        return InvoiceName;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public int getInvoiceoftype() {
        return invoiceoftype;
    }

    public String getAmount() {
        return amount;
    }

    public String getFpzt() {
        return fpzt;
    }
}
