package com.dorbenia.gongdan;

/**
 * A worker's permissions: workers.permissiondb read as bits, one byte per bit (fu.longbitToBytes).
 * A worker who has left (离职) has none.
 */
public class WorkerPermission {
    public final String phoneno;
    public final long MPGserial;
    public final byte[] permissionByte;

    public WorkerPermission(String phoneno, long MPGserial, String permission) {
        this.phoneno = phoneno;
        this.MPGserial = MPGserial;
        // Long.parseLong throws NumberFormatException on null or non-numeric permission text.
        this.permissionByte = fu.longbitToBytes(Long.parseLong(permission));
    }

    public static byte[] getPermissionByte(String name, long permission, String leaveoffice) {
        // A worker marked 离职 gets 0, so every permission bit is cleared.
        return fu.longbitToBytes("离职".equals(leaveoffice) ? 0 : permission);
    }
}
