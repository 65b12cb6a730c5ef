/*
 * Carries the details of one invoice request: the buyer's title and tax number, bank and contact
 * fields, where to send the paper copy, links to the scanned title file and the generated PDF, and
 * status codes. The static int constants name the allowed codes for the drawer type and the
 * invoice kind, and the static getters return the same values. The accessors only copy values in
 * and out, and no field is checked against the constants, so a wrong code is stored as given.
 */
package welnevex.study.entity;

import java.io.Serializable;

/**
 * The class is Serializable and declares no serialVersionUID, so its stream identifier is computed
 * from the class shape. Adding, removing or retyping a field makes instances serialized earlier
 * fail to load.
 */
public class InvoiceBean implements Serializable {
    private String id;//发票guid
    private String InvoiceName;//发票抬头名称(单位名称)
    private String TaxpayerNo;//纳税识别号
    private String XSFDZ;//地址
    private String GMFDH;//电话
    private String XSFYHZH;//开户行（银行名称），见各处的 InvoiceBankName
    private String XSFYHMC;//银行账号，见各处的 InvoiceBankNo
    private String Email;//邮箱
    /**
     * uploadValue is a String while DRAWERTYPE_COMPANY and DRAWERTYPE_PERSON are ints, so a check
     * must convert first: "1" matches DRAWERTYPE_COMPANY only after parsing.
     */
    private String uploadValue;//开具类型：1 企业，2 个人
    private String filePath;//发票抬头（*.doc）扫描件URL
    private String PdfUrl;//监管部门文件生成的PDF路径
    private String zengzhishuiurl;
    /**
     * As an int, InvoiceType is 0 until it is set, and 0 matches none of the TYPE_ constants.
     * invoiceoftype and islingqu also start at 0.
     */
    private int InvoiceType;//发票类型：1 电子普通发票
    private int invoiceoftype;
    private String lxdh;//联系电话
    private String fpAddress;//快递地址
    private String fpdh;//快递电话
    private String fpry;//快递收件人
    private int islingqu;//开票状态：1 开具中
    private String fpzt;

    public String getFpzt() {
        return fpzt;
    }

    public void setFpzt(String fpzt) {
        this.fpzt = fpzt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The code groups overlap: DRAWERTYPE_COMPANY and TYPE_EINVOICE are both 1. A number therefore
     * only has meaning next to the field it was read from.
     */
    public static final int DRAWERTYPE_COMPANY = 1;//开具类型    企业
    public static final int DRAWERTYPE_PERSON = 2;//开具类型   个人
    public static final int TYPE_EINVOICE = 1;//发票类型 电子发票
    public static final int TYPE_PAPER_GENERAL = 2;//纸质普通发票
    public static final int TYPE_PAPER_TICKET = 3;//纸质增值发票
    public static final int TYPE_EINVOICE_ZHUAN = 4;//电子专用发票
    public String getInvoiceName() {
        return InvoiceName;
    }
    public void setInvoiceName(String invoiceName) {
        // The field name begins with a capital letter and the parameter with a lower-case one, so
        // this plain assignment reaches the field without using this. The same holds for the other
        // capitalised fields below.
        InvoiceName = invoiceName;
    }
    public String getTaxpayerNo() {
        return TaxpayerNo;
    }
    public void setTaxpayerNo(String taxpayerNo) {
        TaxpayerNo = taxpayerNo;
    }
    public String getXSFDZ() {
        return XSFDZ;
    }
    public void setXSFDZ(String xSFDZ) {
        XSFDZ = xSFDZ;
    }
    public String getGMFDH() {
        return GMFDH;
    }
    public void setGMFDH(String gMFDH) {
        GMFDH = gMFDH;
    }
    public String getXSFYHZH() {
        return XSFYHZH;
    }
    public void setXSFYHZH(String xSFYHZH) {
        XSFYHZH = xSFYHZH;
    }
    public String getXSFYHMC() {
        return XSFYHMC;
    }
    public void setXSFYHMC(String xSFYHMC) {
        XSFYHMC = xSFYHMC;
    }
    public String getEmail() {
        return Email;
    }
    public void setEmail(String email) {
        Email = email;
    }
    public String getUploadValue() {
        return uploadValue;
    }
    public void setUploadValue(String uploadValue) {
        this.uploadValue = uploadValue;
    }
    public String getFilePath() {
        return filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    public String getZhengzhishuiurl() {
        return zengzhishuiurl;
    }
    /**
     * This pair and getZengzhishuiurl/setZengzhishuiurl read and write the same zengzhishuiurl
     * field, so a value set through one spelling is returned by the other.
     */
    public void setZhengzhishuiurl(String zhengzhishuiurl) {
        this.zengzhishuiurl = zhengzhishuiurl;
    }
    public String getPdfUrl() {
        return PdfUrl;
    }
    public void setPdfUrl(String pdfUrl) {
        PdfUrl = pdfUrl;
    }
    public int getInvoiceType() {
        return InvoiceType;
    }
    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public int getInvoiceoftype() {
        return invoiceoftype;
    }

    public void setInvoiceoftype(int invoiceoftype) {
        this.invoiceoftype = invoiceoftype;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getZengzhishuiurl() {
        return zengzhishuiurl;
    }

    public void setZengzhishuiurl(String zengzhishuiurl) {
        this.zengzhishuiurl = zengzhishuiurl;
    }

    public String getFpAddress() {
        return fpAddress;
    }

    public void setFpAddress(String fpAddress) {
        this.fpAddress = fpAddress;
    }

    public String getFpdh() {
        return fpdh;
    }

    public void setFpdh(String fpdh) {
        this.fpdh = fpdh;
    }

    public String getFpry() {
        return fpry;
    }

    public void setFpry(String fpry) {
        this.fpry = fpry;
    }

    public int getIslingqu() {
        return islingqu;
    }

    public void setIslingqu(int islingqu) {
        this.islingqu = islingqu;
    }

    public static int getDrawertypeCompany() {
        return DRAWERTYPE_COMPANY;
    }

    public static int getDrawertypePerson() {
        return DRAWERTYPE_PERSON;
    }

    public static int getTypeEinvoice() {
        return TYPE_EINVOICE;
    }

    public static int getTypePaperGeneral() {
        return TYPE_PAPER_GENERAL;
    }

    public static int getTypePaperTicket() {
        return TYPE_PAPER_TICKET;
    }
}
