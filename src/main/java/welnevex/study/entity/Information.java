/*
 * Holds one content record of the study app as a flat set of String fields, two int progress
 * counters and a nested list of records of the same type. Gson fills it from JSON by field name,
 * and it travels between Android components as a Parcelable. Every getter and setter reads or
 * replaces one field directly, with no checks or conversion, so flags, counts, prices and dates
 * stay as the raw text received. writeToParcel, the Parcel constructor and readFromParcel form one
 * contract: they must touch the same fields in the same order with matching Parcel methods. The
 * static CREATOR rebuilds instances through the Parcel constructor, and the same CREATOR also
 * rebuilds each entry of the nested list.
 */
package welnevex.study.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No field is final and nothing is validated, so after Gson or Parcel reading any String field and
 * the list may be null. Callers must null-check before comparing or parsing a value.
 */
public class Information implements Parcelable {
    /**
     * Kept as a String, not a number. A missing JSON key leaves it null, and it is the last value
     * written to and read from the Parcel.
     */
    private String maxRate;   //播放速度

    public String getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(String maxRate) {
        this.maxRate = maxRate;
    }

    /**
     * Text flag, parceled second to last, after the two ints and before maxRate. New fields
     * appended after it must be added at the same tail position in all three Parcel methods.
     */
    private String isFace;

    public String getIsFace() {
        return isFace;
    }

    public void setIsFace(String isFace) {
        this.isFace = isFace;
    }

    @SerializedName("Title")
    private String title1;

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    private String ClassGuid;

    public String getClassGuid() {
        return ClassGuid;
    }

    public void setClassGuid(String classGuid) {
        ClassGuid = classGuid;
    }

    /**
     * Primitive int, so a fresh object or an absent JSON key yields 0, never null. It crosses the
     * Parcel with writeInt/readInt, unlike the String fields around it.
     */
    private int process;//播放进度

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    /**
     * Also a primitive int that defaults to 0. It is written right after process, so swapping
     * their order in one Parcel method but not the others would swap their values on arrival.
     */
    private int faceProcess;

    public int getFaceProcess() {
        return faceProcess;
    }

    public void setFaceProcess(int faceProcess) {
        this.faceProcess = faceProcess;
    }

    /**
     * The codes listed here are held as Strings, so checks need equals() against "0" to "4". A
     * null value, from an absent key, matches none of them.
     */
    private String isAllow; //是否已报名了（0(未报名)  1(已报名)  2(已审核通过)   3（暂未审核该报名信息）4(审核不通过)）


    public String getIsAllow() {
        return isAllow;
    }

    public void setIsAllow(String isAllow) {
        this.isAllow = isAllow;
    }
    private String videoRowGuid;//资源区域报名id
    public String getVideoRowGuid() {
        return videoRowGuid;
    }

    public void setVideoRowGuid(String videoRowGuid) {
        this.videoRowGuid = videoRowGuid;
    }

    /**
     * First value in the Parcel sequence. Any field inserted before it in one Parcel method shifts
     * every later read in the others.
     */
    private String iszz; //是否展示资源推荐（0不展示，1展示）

    public String getIszz() {
        return iszz;
    }

    public void setIszz(String iszz) {
        this.iszz = iszz;
    }

    /**
     * This count and videoCount are kept as text. Any arithmetic or comparison between them needs
     * a numeric parse first, and a null count must be handled before that parse.
     */
    private String videoCountOk;

    private String videoCount;

    public String getVideoCountOk() {
        return videoCountOk;
    }

    public void setVideoCountOk(String videoCountOk) {
        this.videoCountOk = videoCountOk;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    private String isAllowVIP; //VIP用户是否免费

    public String getIsAllowVIP() {
        return isAllowVIP;
    }

    public void setIsAllowVIP(String isAllowVIP) {
        this.isAllowVIP = isAllowVIP;
    }

    /**
     * Duration kept as the received text; no unit or format is enforced here.
     */
    private String videotime; //视频时长

    public String getVideotime() {
        return videotime;
    }

    public void setVideotime(String videotime) {
        this.videotime = videotime;
    }

    /**
     * Recursive list in which each entry is itself an Information with all of its own fields,
     * including its own videoUrls. It is written with writeTypedList and rebuilt with
     * createTypedArrayList, so a null list comes back as null and an empty list comes back empty.
     */
    private List<Information> videoUrls;//视频列表

    /**
     * Returns the stored list itself, not a copy. Changes the caller makes to it are seen by this
     * object and by any later writeToParcel.
     */
    public List<Information> getVideoUrls() {
        return videoUrls;
    }

    /**
     * Keeps the caller's list reference without copying. Null is accepted and parcels as a null
     * list.
     */
    public void setVideoUrls(List<Information> videoUrls) {
        this.videoUrls = videoUrls;
    }

    private String isRead; //是否学习过该信息

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    private String isBuy; //是否购买了该信息

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * Raw text from the payload; no date parsing or time zone handling happens in this class.
     */
    private String createtime; //收藏的时间

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }


    private String scType; //收藏类型

    public String getScType() {
        return scType;
    }

    public void setScType(String scType) {
        this.scType = scType;
    }

    /**
     * Its Parcel slot is after userGuid, not beside imgcategorynum and urlcategorynum. When
     * editing, follow the write order in writeToParcel, not the order in which fields are
     * declared.
     */
    private String categorynum;

    public String getCategorynum() {
        return categorynum;
    }

    public void setCategorynum(String categorynum) {
        this.categorynum = categorynum;
    }


    /**
     * From id to userGuid, fields are parceled in declaration order starting at the third slot.
     * The one exception is title1, which is slotted directly after title.
     */
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    private String infokey;

    public void setInfokey(String infokey) {
        this.infokey = infokey;
    }

    public String getInfokey() {
        return infokey;
    }

    private String infoid;

    public void setInfoid(String infoid) {
        this.infoid = infoid;
    }

    public String getInfoid() {
        return infoid;
    }

    private String infotype;

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public String getInfotype() {
        return infotype;
    }

    private String infocontent;

    public void setInfocontent(String infocontent) {
        this.infocontent = infocontent;
    }

    public String getInfocontent() {
        return infocontent;
    }

    /**
     * Like enddate, infodate and lasteditdate, this is a plain String. No format is checked here,
     * so ordering or comparing dates needs parsing by the caller.
     */
    private String startdate;

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getStartdate() {
        return startdate;
    }

    private String enddate;

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getEnddate() {
        return enddate;
    }

    /**
     * Filled by Gson from the lowercase key "title". It is independent of title1 and parceled
     * immediately before it.
     */
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    private String titletype;

    public void setTitletype(String titletype) {
        this.titletype = titletype;
    }

    public String getTitletype() {
        return titletype;
    }

    private String urlname;

    public void setUrlname(String urlname) {
        this.urlname = urlname;
    }

    public String getUrlname() {
        return urlname;
    }

    private String infodate;

    public String getInfodate() {
        return infodate;
    }

    public void setInfodate(String infodate) {
        this.infodate = infodate;
    }

    private String pubinwebdate;

    public void setPubinwebdate(String pubinwebdate) {
        this.pubinwebdate = pubinwebdate;
    }

    public String getPubinwebdate() {
        return pubinwebdate;
    }

    private String clicktimes;

    public void setClicktimes(String clicktimes) {
        this.clicktimes = clicktimes;
    }

    public String getClicktimes() {
        return clicktimes;
    }

    private String ordernum;

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getOrdernum() {
        return ordernum;
    }

    private String author;

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    private String zhuanzai;

    public void setZhuanzai(String zhuanzai) {
        this.zhuanzai = zhuanzai;
    }

    public String getZhuanzai() {
        return zhuanzai;
    }

    private String titlesize;

    public void setTitlesize(String titlesize) {
        this.titlesize = titlesize;
    }

    public String getTitlesize() {
        return titlesize;
    }

    private String titlecolor;

    public void setTitlecolor(String titlecolor) {
        this.titlecolor = titlecolor;
    }

    public String getTitlecolor() {
        return titlecolor;
    }

    private String isshowtitle;

    public void setIsshowtitle(String isshowtitle) {
        this.isshowtitle = isshowtitle;
    }

    public String getIsshowtitle() {
        return isshowtitle;
    }

    private String strcomment;

    public void setStrcomment(String strcomment) {
        this.strcomment = strcomment;
    }

    public String getStrcomment() {
        return strcomment;
    }

    /**
     * Distinct from userGuid further down: the two names differ only in case. Gson fills them from
     * the keys "userguid" and "userGuid" respectively, and each has its own Parcel slot.
     */
    private String userguid;

    public void setUserguid(String userguid) {
        this.userguid = userguid;
    }

    public String getUserguid() {
        return userguid;
    }

    private String feedback;

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getFeedback() {
        return feedback;
    }

    private String ishtml;

    public void setIshtml(String ishtml) {
        this.ishtml = ishtml;
    }

    public String getIshtml() {
        return ishtml;
    }

    private String templateurl;

    public void setTemplateurl(String templateurl) {
        this.templateurl = templateurl;
    }

    public String getTemplateurl() {
        return templateurl;
    }

    private String secondtitle;

    public void setSecondtitle(String secondtitle) {
        this.secondtitle = secondtitle;
    }

    public String getSecondtitle() {
        return secondtitle;
    }

    private String haveheadnews;

    public void setHaveheadnews(String haveheadnews) {
        this.haveheadnews = haveheadnews;
    }

    public String getHaveheadnews() {
        return haveheadnews;
    }

    private String fwdw;

    public void setFwdw(String fwdw) {
        this.fwdw = fwdw;
    }

    public String getFwdw() {
        return fwdw;
    }

    private String fwwh;

    public void setFwwh(String fwwh) {
        this.fwwh = fwwh;
    }

    public String getFwwh() {
        return fwwh;
    }

    private String ztc;

    public void setZtc(String ztc) {
        this.ztc = ztc;
    }

    public String getZtc() {
        return ztc;
    }

    private String fwrq;

    public void setFwrq(String fwrq) {
        this.fwrq = fwrq;
    }

    public String getFwrq() {
        return fwrq;
    }

    private String relinfo;

    public void setRelinfo(String relinfo) {
        this.relinfo = relinfo;
    }

    public String getRelinfo() {
        return relinfo;
    }

    private String timingpublishdate;

    public void setTimingpublishdate(String timingpublishdate) {
        this.timingpublishdate = timingpublishdate;
    }

    public String getTimingpublishdate() {
        return timingpublishdate;
    }

    private String recommend;

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getRecommend() {
        return recommend;
    }

    private String shared;

    public void setShared(String shared) {
        this.shared = shared;
    }

    public String getShared() {
        return shared;
    }

    private String sourceinfoid;

    public void setSourceinfoid(String sourceinfoid) {
        this.sourceinfoid = sourceinfoid;
    }

    public String getSourceinfoid() {
        return sourceinfoid;
    }

    private String sourcetype;

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getSourcetype() {
        return sourcetype;
    }

    private String ouguid;

    public void setOuguid(String ouguid) {
        this.ouguid = ouguid;
    }

    public String getOuguid() {
        return ouguid;
    }

    private String titlefontstyle;

    public void setTitlefontstyle(String titlefontstyle) {
        this.titlefontstyle = titlefontstyle;
    }

    public String getTitlefontstyle() {
        return titlefontstyle;
    }

    private String infolock;

    public void setInfolock(String infolock) {
        this.infolock = infolock;
    }

    public String getInfolock() {
        return infolock;
    }

    private String oucode;

    public void setOucode(String oucode) {
        this.oucode = oucode;
    }

    public String getOucode() {
        return oucode;
    }

    private String isneedupdateinfodate;

    public void setIsneedupdateinfodate(String isneedupdateinfodate) {
        this.isneedupdateinfodate = isneedupdateinfodate;
    }

    public String getIsneedupdateinfodate() {
        return isneedupdateinfodate;
    }

    private String isflow;

    public void setIsflow(String isflow) {
        this.isflow = isflow;
    }

    public String getIsflow() {
        return isflow;
    }

    private String customtitle;

    public void setCustomtitle(String customtitle) {
        this.customtitle = customtitle;
    }

    public String getCustomtitle() {
        return customtitle;
    }

    private String lasteditdate;

    public void setLasteditdate(String lasteditdate) {
        this.lasteditdate = lasteditdate;
    }

    public String getLasteditdate() {
        return lasteditdate;
    }

    private String overduetype;

    public void setOverduetype(String overduetype) {
        this.overduetype = overduetype;
    }

    public String getOverduetype() {
        return overduetype;
    }

    private String shixiao;

    public void setShixiao(String shixiao) {
        this.shixiao = shixiao;
    }

    public String getShixiao() {
        return shixiao;
    }

    private String isshowweibo;

    public void setIsshowweibo(String isshowweibo) {
        this.isshowweibo = isshowweibo;
    }

    public String getIsshowweibo() {
        return isshowweibo;
    }

    private String collection;

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public String getCollection() {
        return collection;
    }

    private String imgcategorynum;

    public void setImgcategorynum(String imgcategorynum) {
        this.imgcategorynum = imgcategorynum;
    }

    public String getImgcategorynum() {
        return imgcategorynum;
    }

    private String urlcategorynum;

    public void setUrlcategorynum(String urlcategorynum) {
        this.urlcategorynum = urlcategorynum;
    }

    public String getUrlcategorynum() {
        return urlcategorynum;
    }

    private String flinfoguid;

    public void setFlinfoguid(String flinfoguid) {
        this.flinfoguid = flinfoguid;
    }

    public String getFlinfoguid() {
        return flinfoguid;
    }

    private String autostrcomment;

    public void setAutostrcomment(String autostrcomment) {
        this.autostrcomment = autostrcomment;
    }

    public String getAutostrcomment() {
        return autostrcomment;
    }

    private String autokeyword;

    public void setAutokeyword(String autokeyword) {
        this.autokeyword = autokeyword;
    }

    public String getAutokeyword() {
        return autokeyword;
    }

    private String feedbackDesc;

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    private String fullScreen;

    public void setFullScreen(String fullScreen) {
        this.fullScreen = fullScreen;
    }

    public String getFullScreen() {
        return fullScreen;
    }

    private String oldSysId;

    public void setOldSysId(String oldSysId) {
        this.oldSysId = oldSysId;
    }

    public String getOldSysId() {
        return oldSysId;
    }

    private String recordstatus;

    public void setRecordstatus(String recordstatus) {
        this.recordstatus = recordstatus;
    }

    public String getRecordstatus() {
        return recordstatus;
    }

    private String city;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    private String xiaqucode;

    public void setXiaqucode(String xiaqucode) {
        this.xiaqucode = xiaqucode;
    }

    public String getXiaqucode() {
        return xiaqucode;
    }

    /**
     * Filled only from the lowercase JSON key "videourl"; the camel-case videoUrl below is a
     * separate field with its own value.
     */
    private String videourl;

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getVideourl() {
        return videourl;
    }

    /**
     * Gson matches field names, not accessor names, so this field is filled from the key
     * "videoUrl" even though its accessors are getVideourl1/setVideourl1. It is parceled right
     * after videourl.
     */
    private String videoUrl;

    public void setVideourl1(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideourl1() {
        return videoUrl;
    }

    private String imgurl;

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    private String xz;

    public void setXz(String xz) {
        this.xz = xz;
    }

    public String getXz() {
        return xz;
    }

    /**
     * Text value with no numeric or currency parsing here. Callers must parse it and handle null
     * or non-numeric content themselves.
     */
    private String price;

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    private String isfree;

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public String getIsfree() {
        return isfree;
    }

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Last field of the declaration-order block in the Parcel. categorynum, scType, createtime,
     * isBuy and isRead follow it, then the nested list.
     */
    private String userGuid;

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getUserGuid() {
        return userGuid;
    }


    /**
     * Leaves every String and the list null and both ints 0. Gson can build instances through this
     * no-arg constructor and then set fields from the JSON keys present.
     */
    public Information() {

    }


    /**
     * A Parcel stores no field names, only values in sequence, so this order is the whole format.
     * The Parcel constructor and readFromParcel must replay it exactly. For example, if a new
     * string were written before id but not read, id would receive that value and keyword would
     * receive id's. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iszz);
        dest.writeString(this.isAllowVIP);
        dest.writeString(this.id);
        dest.writeString(this.keyword);
        dest.writeString(this.infokey);
        dest.writeString(this.infoid);
        dest.writeString(this.infotype);
        dest.writeString(this.infocontent);
        dest.writeString(this.startdate);
        dest.writeString(this.enddate);
        dest.writeString(this.title);
        dest.writeString(this.title1);
        dest.writeString(this.titletype);
        dest.writeString(this.urlname);
        dest.writeString(this.infodate);
        dest.writeString(this.pubinwebdate);
        dest.writeString(this.clicktimes);
        dest.writeString(this.ordernum);
        dest.writeString(this.author);
        dest.writeString(this.zhuanzai);
        dest.writeString(this.titlesize);
        dest.writeString(this.titlecolor);
        dest.writeString(this.isshowtitle);
        dest.writeString(this.strcomment);
        dest.writeString(this.userguid);
        dest.writeString(this.feedback);
        dest.writeString(this.ishtml);
        dest.writeString(this.templateurl);
        dest.writeString(this.secondtitle);
        dest.writeString(this.haveheadnews);
        dest.writeString(this.fwdw);
        dest.writeString(this.fwwh);
        dest.writeString(this.ztc);
        dest.writeString(this.fwrq);
        dest.writeString(this.relinfo);
        dest.writeString(this.timingpublishdate);
        dest.writeString(this.recommend);
        dest.writeString(this.shared);
        dest.writeString(this.sourceinfoid);
        dest.writeString(this.sourcetype);
        dest.writeString(this.ouguid);
        dest.writeString(this.titlefontstyle);
        dest.writeString(this.infolock);
        dest.writeString(this.oucode);
        dest.writeString(this.isneedupdateinfodate);
        dest.writeString(this.isflow);
        dest.writeString(this.customtitle);
        dest.writeString(this.lasteditdate);
        dest.writeString(this.overduetype);
        dest.writeString(this.shixiao);
        dest.writeString(this.isshowweibo);
        dest.writeString(this.collection);
        dest.writeString(this.imgcategorynum);
        dest.writeString(this.urlcategorynum);
        dest.writeString(this.flinfoguid);
        dest.writeString(this.autostrcomment);
        dest.writeString(this.autokeyword);
        dest.writeString(this.feedbackDesc);
        dest.writeString(this.fullScreen);
        dest.writeString(this.oldSysId);
        dest.writeString(this.recordstatus);
        dest.writeString(this.city);
        dest.writeString(this.xiaqucode);
        dest.writeString(this.videourl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.imgurl);
        dest.writeString(this.xz);
        dest.writeString(this.price);
        dest.writeString(this.isfree);
        dest.writeString(this.type);
        dest.writeString(this.userGuid);
        dest.writeString(this.categorynum);
        dest.writeString(this.scType);
        dest.writeString(this.createtime);
        dest.writeString(this.isBuy);
        dest.writeString(this.isRead);
        // writeTypedList calls each element's own writeToParcel, so every nested entry repeats
        // this full sequence, including its own nested list.
        dest.writeTypedList(this.videoUrls);
        dest.writeString(this.videotime);
        dest.writeString(this.ClassGuid);
        dest.writeString(this.videoCountOk);
        dest.writeString(this.videoCount);
        dest.writeString(this.videoRowGuid);
        dest.writeString(this.isAllow);
        // The only two int slots sit between strings. Both readers must use readInt here, or every
        // value after them is read with the wrong type and position.
        dest.writeInt(this.process);
        dest.writeInt(this.faceProcess);
        dest.writeString(this.isFace);
        dest.writeString(this.maxRate);
    }

    /**
     * Refills an existing object from a Parcel using the same order as the Parcel constructor. It
     * is not part of the Parcelable interface and is kept in step by hand, so any field change
     * must be made here as well. Every field is overwritten, and videoUrls is replaced by a newly
     * built list.
     */
    public void readFromParcel(Parcel source) {
        this.iszz = source.readString();
        this.isAllowVIP = source.readString();
        this.id = source.readString();
        this.keyword = source.readString();
        this.infokey = source.readString();
        this.infoid = source.readString();
        this.infotype = source.readString();
        this.infocontent = source.readString();
        this.startdate = source.readString();
        this.enddate = source.readString();
        this.title = source.readString();
        this.title1 = source.readString();
        this.titletype = source.readString();
        this.urlname = source.readString();
        this.infodate = source.readString();
        this.pubinwebdate = source.readString();
        this.clicktimes = source.readString();
        this.ordernum = source.readString();
        this.author = source.readString();
        this.zhuanzai = source.readString();
        this.titlesize = source.readString();
        this.titlecolor = source.readString();
        this.isshowtitle = source.readString();
        this.strcomment = source.readString();
        this.userguid = source.readString();
        this.feedback = source.readString();
        this.ishtml = source.readString();
        this.templateurl = source.readString();
        this.secondtitle = source.readString();
        this.haveheadnews = source.readString();
        this.fwdw = source.readString();
        this.fwwh = source.readString();
        this.ztc = source.readString();
        this.fwrq = source.readString();
        this.relinfo = source.readString();
        this.timingpublishdate = source.readString();
        this.recommend = source.readString();
        this.shared = source.readString();
        this.sourceinfoid = source.readString();
        this.sourcetype = source.readString();
        this.ouguid = source.readString();
        this.titlefontstyle = source.readString();
        this.infolock = source.readString();
        this.oucode = source.readString();
        this.isneedupdateinfodate = source.readString();
        this.isflow = source.readString();
        this.customtitle = source.readString();
        this.lasteditdate = source.readString();
        this.overduetype = source.readString();
        this.shixiao = source.readString();
        this.isshowweibo = source.readString();
        this.collection = source.readString();
        this.imgcategorynum = source.readString();
        this.urlcategorynum = source.readString();
        this.flinfoguid = source.readString();
        this.autostrcomment = source.readString();
        this.autokeyword = source.readString();
        this.feedbackDesc = source.readString();
        this.fullScreen = source.readString();
        this.oldSysId = source.readString();
        this.recordstatus = source.readString();
        this.city = source.readString();
        this.xiaqucode = source.readString();
        this.videourl = source.readString();
        this.videoUrl = source.readString();
        this.imgurl = source.readString();
        this.xz = source.readString();
        this.price = source.readString();
        this.isfree = source.readString();
        this.type = source.readString();
        this.userGuid = source.readString();
        this.categorynum = source.readString();
        this.scType = source.readString();
        this.createtime = source.readString();
        this.isBuy = source.readString();
        this.isRead = source.readString();
        // Each element is rebuilt through CREATOR and therefore the Parcel constructor. A chain of
        // nested lists recurses once per level until a null or empty list is reached.
        this.videoUrls = source.createTypedArrayList(CREATOR);
        this.videotime = source.readString();
        this.ClassGuid = source.readString();
        this.videoCountOk = source.readString();
        this.videoCount = source.readString();
        this.videoRowGuid = source.readString();
        this.isAllow = source.readString();
        this.process = source.readInt();
        this.faceProcess = source.readInt();
        this.isFace = source.readString();
        this.maxRate = source.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor; a non-zero value is only needed when
     * such content is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Called by CREATOR.createFromParcel. Its read order is the one that matters for every
     * incoming object, so it must mirror writeToParcel slot for slot.
     */
    protected Information(Parcel in) {
        this.iszz = in.readString();
        this.isAllowVIP = in.readString();
        this.id = in.readString();
        this.keyword = in.readString();
        this.infokey = in.readString();
        this.infoid = in.readString();
        this.infotype = in.readString();
        this.infocontent = in.readString();
        this.startdate = in.readString();
        this.enddate = in.readString();
        this.title = in.readString();
        this.title1 = in.readString();
        this.titletype = in.readString();
        this.urlname = in.readString();
        this.infodate = in.readString();
        this.pubinwebdate = in.readString();
        this.clicktimes = in.readString();
        this.ordernum = in.readString();
        this.author = in.readString();
        this.zhuanzai = in.readString();
        this.titlesize = in.readString();
        this.titlecolor = in.readString();
        this.isshowtitle = in.readString();
        this.strcomment = in.readString();
        this.userguid = in.readString();
        this.feedback = in.readString();
        this.ishtml = in.readString();
        this.templateurl = in.readString();
        this.secondtitle = in.readString();
        this.haveheadnews = in.readString();
        this.fwdw = in.readString();
        this.fwwh = in.readString();
        this.ztc = in.readString();
        this.fwrq = in.readString();
        this.relinfo = in.readString();
        this.timingpublishdate = in.readString();
        this.recommend = in.readString();
        this.shared = in.readString();
        this.sourceinfoid = in.readString();
        this.sourcetype = in.readString();
        this.ouguid = in.readString();
        this.titlefontstyle = in.readString();
        this.infolock = in.readString();
        this.oucode = in.readString();
        this.isneedupdateinfodate = in.readString();
        this.isflow = in.readString();
        this.customtitle = in.readString();
        this.lasteditdate = in.readString();
        this.overduetype = in.readString();
        this.shixiao = in.readString();
        this.isshowweibo = in.readString();
        this.collection = in.readString();
        this.imgcategorynum = in.readString();
        this.urlcategorynum = in.readString();
        this.flinfoguid = in.readString();
        this.autostrcomment = in.readString();
        this.autokeyword = in.readString();
        this.feedbackDesc = in.readString();
        this.fullScreen = in.readString();
        this.oldSysId = in.readString();
        this.recordstatus = in.readString();
        this.city = in.readString();
        this.xiaqucode = in.readString();
        this.videourl = in.readString();
        this.videoUrl = in.readString();
        this.imgurl = in.readString();
        this.xz = in.readString();
        this.price = in.readString();
        this.isfree = in.readString();
        this.type = in.readString();
        this.userGuid = in.readString();
        this.categorynum = in.readString();
        this.scType = in.readString();
        this.createtime = in.readString();
        this.isBuy = in.readString();
        this.isRead = in.readString();
        this.videoUrls = in.createTypedArrayList(CREATOR);
        this.videotime = in.readString();
        this.ClassGuid = in.readString();
        this.videoCountOk = in.readString();
        this.videoCount = in.readString();
        this.videoRowGuid = in.readString();
        this.isAllow = in.readString();
        // readInt matches the writeInt calls for process and then faceProcess. Reading either with
        // readString would misalign isFace, maxRate and anything added after them.
        this.process = in.readInt();
        this.faceProcess = in.readInt();
        this.isFace = in.readString();
        this.maxRate = in.readString();
    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static,
     * non-null and named CREATOR. It is also passed to createTypedArrayList for the nested list,
     * so every nested entry goes through the same constructor.
     */
    public static final Parcelable.Creator<Information> CREATOR = new Parcelable.Creator<Information>() {
        @Override
        public Information createFromParcel(Parcel source) {
            // Delegates all reading to the protected Parcel constructor. readFromParcel is not
            // used on this path.
            return new Information(source);
        }

        @Override
        public Information[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, for use when the Parcel
            // reads arrays of this type.
            return new Information[size];
        }
    };
}
