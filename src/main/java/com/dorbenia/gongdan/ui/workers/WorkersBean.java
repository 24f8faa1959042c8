/*
 * Carries one worker's record strings plus a permission value in two forms. One is the raw long
 * permissionDB. The other is a byte array that WorkerPermission.getPermissionByte builds from that
 * value together with name and leaveoffice. The full constructor and setPermission rebuild the
 * array; the plain setters do not. After changing name or leaveoffice, call setPermission to bring
 * the array back in line.
 */
package com.dorbenia.gongdan.ui.workers;

import com.dorbenia.gongdan.WorkerPermission;

public class WorkersBean {
    private String no;
    private String name;
    private String phone1;
    private String phone2;
    private String idCard;
    private String leaveoffice;
    private String threeinsurance;
    private String handicapped;
    private long permissionDB;
    /**
     * Stays null after the no-argument constructor until setPermission is called.
     */
    private byte[] permissionByte = null;

    public WorkersBean() {
    }
    public WorkersBean(String no, String name, String phone1, String idCard, String leaveoffice,String threeInsurance, String handicapped,long permissionDB) {
        this.no = no;
        this.name = name;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.idCard = idCard;
        this.leaveoffice = leaveoffice;
        this.threeinsurance = threeInsurance;
        this.handicapped = handicapped;

        this.permissionDB = permissionDB;//原始
        permissionByte = WorkerPermission.getPermissionByte(name,permissionDB,leaveoffice);
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    public String getLeaveoffice() {
        return leaveoffice;
    }


    public void setLeaveoffice(String leaveoffice) {
        this.leaveoffice = leaveoffice;
    }

    public String getThreeInsurance() {
        return threeinsurance;
    }

    public void setThreeInsurance(String threeInsurance) {
        this.threeinsurance = threeInsurance;
    }

    public String getHandicapped() {
        return handicapped;
    }

    public void setHandicapped(String handicapped) {
        this.handicapped = handicapped;
    }
    /**
     * Returns the bean's own array, not a copy, so a caller's changes to it show up here.
     */
    public byte[] getPermissionByte() {
        return permissionByte;
    }
    public void setPermission( long permission) {
        this.permissionDB = permission;
        permissionByte = WorkerPermission.getPermissionByte(name,permission,leaveoffice);
    }

}
