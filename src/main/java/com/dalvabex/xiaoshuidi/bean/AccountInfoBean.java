/*
 * Holds one account record decoded from JSON with Gson, each field tied to a snake_case key by its
 * @SerializedName annotation rather than by its Java name. Gson fills the private fields directly
 * by reflection, so the getter and setter pairs below serve the rest of the program only, adding
 * no checks, copies or conversions. Values keep their JSON shape: timestamps and image references
 * stay as raw strings, many yes-or-no keys arrive as ints, and keys whose type varies are held as
 * Object. No state is shared with other classes and no call order is required.
 */
package com.dalvabex.xiaoshuidi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor, then writes each field
 * whose key is present. Any key missing from the JSON leaves its field at the Java default: null
 * for String and Object, 0 for int, false for boolean. A JSON key with no matching field is
 * ignored without error.
 */
public class AccountInfoBean {

    /**
     * Gson matches the annotation string, not the field name, so renaming a Java field is
     * harmless. Editing the string cuts the link to the JSON key, and the field then silently
     * stays at its default.
     */
    @SerializedName("version_image")
    private String versionImage;
    @SerializedName("new_avatar")
    private String newAvatar;
    /**
     * Declared boolean, so the JSON must carry true or false, or a string read with
     * Boolean.parseBoolean. A numeric 0 or 1 here makes Gson's default boolean adapter throw
     * during parsing instead of converting.
     */
    @SerializedName("can_modify_company_postfix")
    private boolean canModifyCompanyPostfix;
    @SerializedName("operate_mode")
    private String operateMode;
    @SerializedName("id_number")
    private String idNumber;
    @SerializedName("vip_level_name")
    private String vipLevelName;
    @SerializedName("address")
    private String address;
    /**
     * Kept as an int, like the other is_ keys typed int further down, so callers test the number
     * itself. A missing key or a JSON null leaves it at 0, which cannot be told apart from a sent
     * 0.
     */
    @SerializedName("is_electronic_invoice")
    private int isElectronicInvoice;
    /**
     * is_freeze is boolean while neighbouring is_ keys are int. If the server sends a number for a
     * boolean field, or true/false for an int field, Gson throws while decoding the whole object.
     */
    @SerializedName("is_freeze")
    private boolean isFreeze;
    @SerializedName("area")
    private String area;
    @SerializedName("is_jike_user")
    private int isJikeUser;
    @SerializedName("is_public_rental_company")
    private int isPublicRentalCompany;
    @SerializedName("city")
    private String city;
    @SerializedName("is_channel")
    private int isChannel;
    @SerializedName("is_delete")
    private boolean isDelete;
    @SerializedName("vip_expire_time")
    private String vipExpireTime;
    @SerializedName("is_iot_user")
    private int isIotUser;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON token. A string gives String,
     * true or false gives Boolean, an object gives a map, and an array gives a list. Any number
     * gives a Double, so a sent 7 reads back as 7.0.
     */
    @SerializedName("created_by")
    private Object createdBy;
    @SerializedName("terminal")
    private String terminal;
    @SerializedName("idauth_status")
    private int idauthStatus;
    @SerializedName("vip_level")
    private int vipLevel;
    @SerializedName("credit_ceiling")
    private int creditCeiling;
    /**
     * Gson's int adapter also accepts a numeric string, so a sent "30" is stored as 30; a
     * non-numeric string fails the parse.
     */
    @SerializedName("vip_surplus_day")
    private int vipSurplusDay;
    @SerializedName("username")
    private String username;
    /**
     * Typed Object like created_by, so it may hold null, a String, a Double, a Boolean, a map or a
     * list, depending on what the server sends.
     */
    @SerializedName("legal_person")
    private Object legalPerson;
    @SerializedName("company_business_licence")
    private String companyBusinessLicence;
    @SerializedName("is_sub_account")
    private int isSubAccount;
    @SerializedName("ip_city")
    private String ipCity;
    @SerializedName("company_logo")
    private String companyLogo;
    @SerializedName("company")
    private String company;
    @SerializedName("is_franchisee")
    private boolean isFranchisee;
    @SerializedName("phone")
    private String phone;
    @SerializedName("url_from")
    private String urlFrom;
    @SerializedName("role_name")
    private String roleName;
    @SerializedName("name")
    private String name;
    @SerializedName("vip_status")
    private int vipStatus;
    @SerializedName("credit_used")
    private int creditUsed;
    @SerializedName("is_public_rental_application")
    private int isPublicRentalApplication;
    @SerializedName("level")
    private int level;
    @SerializedName("company_brand")
    private String companyBrand;
    @SerializedName("company_leader")
    private String companyLeader;
    @SerializedName("deleted_by")
    private Object deletedBy;
    /**
     * room_count is an int, but room_count_limit just below is an Object. Comparing the two first
     * needs a type check on the limit.
     */
    @SerializedName("room_count")
    private int roomCount;
    /**
     * A sent limit of 50 arrives as the Double 50.0. A JSON null, or a missing key, arrives as
     * null. Callers need an instanceof Number check and intValue() before comparing with
     * roomCount.
     */
    @SerializedName("room_count_limit")
    private Object roomCountLimit;
    @SerializedName("profile_phone")
    private String profilePhone;
    @SerializedName("referral")
    private String referral;
    @SerializedName("operate_city")
    private Object operateCity;
    @SerializedName("is_employee")
    private int isEmployee;
    @SerializedName("province")
    private String province;
    @SerializedName("vip_expire_at")
    private String vipExpireAt;
    @SerializedName("is_intelligent")
    private int isIntelligent;
    @SerializedName("ip")
    private String ip;
    /**
     * Unlike the int and boolean flags, this one is Object, so it can read as null, Boolean,
     * Double or String depending on the payload.
     */
    @SerializedName("is_effective")
    private Object isEffective;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("clientid")
    private Object clientid;
    /**
     * When the key is absent this defaults to false, so a missing is_test reads the same as an
     * explicit false.
     */
    @SerializedName("is_test")
    private boolean isTest;
    @SerializedName("default_company_picture")
    private String defaultCompanyPicture;
    @SerializedName("backups_at")
    private Object backupsAt;
    @SerializedName("deleted_at")
    private Object deletedAt;
    /**
     * Primitive int, so a JSON null leaves it at 0, the same value an absent key gives. A value
     * beyond the int range fails to parse rather than wrapping.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("open_status")
    private int openStatus;
    @SerializedName("updated_by")
    private Object updatedBy;
    @SerializedName("is_entrusted_management")
    private int isEntrustedManagement;
    @SerializedName("post_codes")
    private String postCodes;
    @SerializedName("operator_stop")
    private int operatorStop;
    @SerializedName("is_loan")
    private int isLoan;
    @SerializedName("company_picture")
    private String companyPicture;
    @SerializedName("version")
    private int version;
    @SerializedName("role")
    private String role;
    @SerializedName("is_new_quanzhe")
    private int isNewQuanzhe;
    @SerializedName("email")
    private String email;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("status")
    private int status;
    @SerializedName("shuidi_vip")
    private int shuidiVip;
    @SerializedName("company_phone")
    private String companyPhone;
    @SerializedName("vip_action")
    private int vipAction;
    @SerializedName("from_ali")
    private Object fromAli;
    @SerializedName("idauth_type")
    private int idauthType;
    @SerializedName("user")
    private int user;
    @SerializedName("is_online")
    private boolean isOnline;
    @SerializedName("volga_backups_at")
    private Object volgaBackupsAt;
    @SerializedName("identity")
    private Object identity;
    /**
     * Defaults to false when the key is missing, so an absent key cannot be distinguished from a
     * sent false.
     */
    @SerializedName("is_first_login")
    private boolean isFirstLogin;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Held as Object; a numeric interval comes back as a Double, for example 15 as 15.0.
     */
    @SerializedName("interval")
    private Object interval;
    @SerializedName("company_postfix")
    private String companyPostfix;
    @SerializedName("is_new_report")
    private int isNewReport;
    @SerializedName("vip_level_image")
    private String vipLevelImage;
    /**
     * The getter for this field is isOnlyVolga, without the doubled prefix, because the field name
     * does not itself start with "is".
     */
    @SerializedName("only_volga")
    private boolean onlyVolga;
    @SerializedName("company_address")
    private String companyAddress;
    @SerializedName("is_contract_template")
    private int isContractTemplate;

    /**
     * Each getter returns the stored reference or value unchanged. For String fields that needs no
     * defensive copy, because Java strings are immutable.
     */
    public String getVersionImage() {
        return versionImage;
    }

    /**
     * Each setter stores its argument as given, null included, with no validation. The change is
     * visible to every holder of this same instance.
     */
    public void setVersionImage(String versionImage) {
        this.versionImage = versionImage;
    }

    public String getNewAvatar() {
        return newAvatar;
    }

    public void setNewAvatar(String newAvatar) {
        this.newAvatar = newAvatar;
    }

    public boolean isCanModifyCompanyPostfix() {
        return canModifyCompanyPostfix;
    }

    public void setCanModifyCompanyPostfix(boolean canModifyCompanyPostfix) {
        this.canModifyCompanyPostfix = canModifyCompanyPostfix;
    }

    public String getOperateMode() {
        return operateMode;
    }

    public void setOperateMode(String operateMode) {
        this.operateMode = operateMode;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getVipLevelName() {
        return vipLevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the raw int with no conversion to boolean, so callers choose how to compare it.
     */
    public int getIsElectronicInvoice() {
        return isElectronicInvoice;
    }

    public void setIsElectronicInvoice(int isElectronicInvoice) {
        this.isElectronicInvoice = isElectronicInvoice;
    }

    /**
     * The doubled "isIs" prefix follows from the field name starting with "is". Gson reads the
     * field itself, so renaming this accessor does not affect decoding.
     */
    public boolean isIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(boolean isFreeze) {
        this.isFreeze = isFreeze;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getIsJikeUser() {
        return isJikeUser;
    }

    public void setIsJikeUser(int isJikeUser) {
        this.isJikeUser = isJikeUser;
    }

    public int getIsPublicRentalCompany() {
        return isPublicRentalCompany;
    }

    public void setIsPublicRentalCompany(int isPublicRentalCompany) {
        this.isPublicRentalCompany = isPublicRentalCompany;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIsChannel() {
        return isChannel;
    }

    public void setIsChannel(int isChannel) {
        this.isChannel = isChannel;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public int getIsIotUser() {
        return isIotUser;
    }

    public void setIsIotUser(int isIotUser) {
        this.isIotUser = isIotUser;
    }

    /**
     * Returns whatever runtime type Gson chose for the key. Casting without an instanceof check
     * can throw ClassCastException when the server changes the JSON type.
     */
    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public int getIdauthStatus() {
        return idauthStatus;
    }

    public void setIdauthStatus(int idauthStatus) {
        this.idauthStatus = idauthStatus;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * A plain read; no check is made against creditUsed, so a used amount above the ceiling is
     * returned as is.
     */
    public int getCreditCeiling() {
        return creditCeiling;
    }

    public void setCreditCeiling(int creditCeiling) {
        this.creditCeiling = creditCeiling;
    }

    public int getVipSurplusDay() {
        return vipSurplusDay;
    }

    public void setVipSurplusDay(int vipSurplusDay) {
        this.vipSurplusDay = vipSurplusDay;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Object getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(Object legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getCompanyBusinessLicence() {
        return companyBusinessLicence;
    }

    public void setCompanyBusinessLicence(String companyBusinessLicence) {
        this.companyBusinessLicence = companyBusinessLicence;
    }

    public int getIsSubAccount() {
        return isSubAccount;
    }

    public void setIsSubAccount(int isSubAccount) {
        this.isSubAccount = isSubAccount;
    }

    public String getIpCity() {
        return ipCity;
    }

    public void setIpCity(String ipCity) {
        this.ipCity = ipCity;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public boolean isIsFranchisee() {
        return isFranchisee;
    }

    public void setIsFranchisee(boolean isFranchisee) {
        this.isFranchisee = isFranchisee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUrlFrom() {
        return urlFrom;
    }

    public void setUrlFrom(String urlFrom) {
        this.urlFrom = urlFrom;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public int getCreditUsed() {
        return creditUsed;
    }

    public void setCreditUsed(int creditUsed) {
        this.creditUsed = creditUsed;
    }

    public int getIsPublicRentalApplication() {
        return isPublicRentalApplication;
    }

    public void setIsPublicRentalApplication(int isPublicRentalApplication) {
        this.isPublicRentalApplication = isPublicRentalApplication;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCompanyBrand() {
        return companyBrand;
    }

    public void setCompanyBrand(String companyBrand) {
        this.companyBrand = companyBrand;
    }

    public String getCompanyLeader() {
        return companyLeader;
    }

    public void setCompanyLeader(String companyLeader) {
        this.companyLeader = companyLeader;
    }

    public Object getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(Object deletedBy) {
        this.deletedBy = deletedBy;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    /**
     * May return null, a Double such as 50.0, or another type, depending on the payload. Call
     * intValue() only after checking for Number.
     */
    public Object getRoomCountLimit() {
        return roomCountLimit;
    }

    public void setRoomCountLimit(Object roomCountLimit) {
        this.roomCountLimit = roomCountLimit;
    }

    public String getProfilePhone() {
        return profilePhone;
    }

    public void setProfilePhone(String profilePhone) {
        this.profilePhone = profilePhone;
    }

    public String getReferral() {
        return referral;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public Object getOperateCity() {
        return operateCity;
    }

    public void setOperateCity(Object operateCity) {
        this.operateCity = operateCity;
    }

    public int getIsEmployee() {
        return isEmployee;
    }

    public void setIsEmployee(int isEmployee) {
        this.isEmployee = isEmployee;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getVipExpireAt() {
        return vipExpireAt;
    }

    public void setVipExpireAt(String vipExpireAt) {
        this.vipExpireAt = vipExpireAt;
    }

    public int getIsIntelligent() {
        return isIntelligent;
    }

    public void setIsIntelligent(int isIntelligent) {
        this.isIntelligent = isIntelligent;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Callers must handle every JSON-derived type here, including null when the key is absent.
     */
    public Object getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Object isEffective) {
        this.isEffective = isEffective;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getClientid() {
        return clientid;
    }

    public void setClientid(Object clientid) {
        this.clientid = clientid;
    }

    /**
     * Returns false both for an explicit false and for a response that lacked the key.
     */
    public boolean isIsTest() {
        return isTest;
    }

    public void setIsTest(boolean isTest) {
        this.isTest = isTest;
    }

    public String getDefaultCompanyPicture() {
        return defaultCompanyPicture;
    }

    public void setDefaultCompanyPicture(String defaultCompanyPicture) {
        this.defaultCompanyPicture = defaultCompanyPicture;
    }

    public Object getBackupsAt() {
        return backupsAt;
    }

    public void setBackupsAt(Object backupsAt) {
        this.backupsAt = backupsAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * A result of 0 can mean the key was missing or null rather than an id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public int getIsEntrustedManagement() {
        return isEntrustedManagement;
    }

    public void setIsEntrustedManagement(int isEntrustedManagement) {
        this.isEntrustedManagement = isEntrustedManagement;
    }

    public String getPostCodes() {
        return postCodes;
    }

    public void setPostCodes(String postCodes) {
        this.postCodes = postCodes;
    }

    public int getOperatorStop() {
        return operatorStop;
    }

    public void setOperatorStop(int operatorStop) {
        this.operatorStop = operatorStop;
    }

    public int getIsLoan() {
        return isLoan;
    }

    /**
     * Accepts any int, including negatives; nothing limits it to the values the server sends.
     */
    public void setIsLoan(int isLoan) {
        this.isLoan = isLoan;
    }

    public String getCompanyPicture() {
        return companyPicture;
    }

    public void setCompanyPicture(String companyPicture) {
        this.companyPicture = companyPicture;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getIsNewQuanzhe() {
        return isNewQuanzhe;
    }

    public void setIsNewQuanzhe(int isNewQuanzhe) {
        this.isNewQuanzhe = isNewQuanzhe;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShuidiVip() {
        return shuidiVip;
    }

    public void setShuidiVip(int shuidiVip) {
        this.shuidiVip = shuidiVip;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public int getVipAction() {
        return vipAction;
    }

    public void setVipAction(int vipAction) {
        this.vipAction = vipAction;
    }

    public Object getFromAli() {
        return fromAli;
    }

    public void setFromAli(Object fromAli) {
        this.fromAli = fromAli;
    }

    public int getIdauthType() {
        return idauthType;
    }

    public void setIdauthType(int idauthType) {
        this.idauthType = idauthType;
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    /**
     * isOnline follows the same doubled-prefix pattern as isIsFreeze, so the accessor name does
     * not match the JSON key is_online.
     */
    public boolean isIsOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Object-typed like backups_at; a timestamp sent as a string stays a String, while a numeric
     * one becomes a Double.
     */
    public Object getVolgaBackupsAt() {
        return volgaBackupsAt;
    }

    public void setVolgaBackupsAt(Object volgaBackupsAt) {
        this.volgaBackupsAt = volgaBackupsAt;
    }

    public Object getIdentity() {
        return identity;
    }

    public void setIdentity(Object identity) {
        this.identity = identity;
    }

    public boolean isIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    /**
     * The raw string from created_at, not parsed into a date type here.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getInterval() {
        return interval;
    }

    public void setInterval(Object interval) {
        this.interval = interval;
    }

    public String getCompanyPostfix() {
        return companyPostfix;
    }

    public void setCompanyPostfix(String companyPostfix) {
        this.companyPostfix = companyPostfix;
    }

    public int getIsNewReport() {
        return isNewReport;
    }

    public void setIsNewReport(int isNewReport) {
        this.isNewReport = isNewReport;
    }

    public String getVipLevelImage() {
        return vipLevelImage;
    }

    public void setVipLevelImage(String vipLevelImage) {
        this.vipLevelImage = vipLevelImage;
    }

    /**
     * Returns false when only_volga was absent from the payload.
     */
    public boolean isOnlyVolga() {
        return onlyVolga;
    }

    public void setOnlyVolga(boolean onlyVolga) {
        this.onlyVolga = onlyVolga;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public int getIsContractTemplate() {
        return isContractTemplate;
    }

    /**
     * Any int is stored unchanged; the setter enforces no range, just like the other int setters
     * in this class.
     */
    public void setIsContractTemplate(int isContractTemplate) {
        this.isContractTemplate = isContractTemplate;
    }
}
