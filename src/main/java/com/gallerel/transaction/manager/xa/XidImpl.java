package com.gallerel.transaction.manager.xa;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Arrays;

import javax.transaction.xa.Xid;

import org.omg.CosTransactions.otid_t;

/**
 * Holds an XA transaction identifier plus the name of the data source it belongs to. The data
 * source name is not part of equals() or Java serialization. It is used only in the object-id
 * encoding built by xid_to_object_id.
 */
public class XidImpl implements Xid, Serializable {

  // -----------------------------------------------------------------------
  //                         Private member attributes
  // -----------------------------------------------------------------------

  private int m_formatID;

  private byte[] m_globalTransactionId;

  private byte[] m_xidBranchQualifier;

  private String m_dataSourceName = "";

  /**
   * Separates the branch qualifier, the format id and the global transaction id, both in object
   * ids and in toString().
   */
  private static String XID_MARKER = ":--:";

  /**
   * Ends the data source name at the start of an object id. Its five bytes are matched one by one
   * in object_id_to_xid, so its length must stay in step with that loop.
   */
  private static String XID_DS_MARKER = ":-D-:";


  // -----------------------------------------------------------------------
  //                         Public member functions
  // -----------------------------------------------------------------------

  /**
   * Constructor.
   *
   */
  public XidImpl(otid_t xid, String dataSourceName) {
    // -----------------------------------------------------------------------
    // If the dataSourceName is not set then it is set here to a
    // dummy value.

    if ((dataSourceName == null) || (dataSourceName.equals(""))) {
      // The data source name is never null or empty after this point, so the object id built from
      // it always has a name before the data source marker.
      dataSourceName = "it_dummy";
    }
    m_dataSourceName = dataSourceName;

    // -----------------------------------------------------------------------
    // Extract data from xid
    int gtrid_length = xid.tid.length - xid.bqual_length;

    // globalTransactionId and branchQualifier must not be longer
    // than 64 bytes
    if (gtrid_length > 64) {
      throw new IllegalArgumentException("globalTransactionId is too long");
    }

    if (xid.bqual_length > 64) {
      throw new IllegalArgumentException("branchQualifier is too long");
    }

    m_globalTransactionId = new byte[gtrid_length];
    System.arraycopy(xid.tid, 0, m_globalTransactionId, 0, gtrid_length);

    m_xidBranchQualifier = new byte[xid.bqual_length];
    System.arraycopy(xid.tid, gtrid_length, m_xidBranchQualifier, 0, xid.bqual_length);

    m_formatID = xid.formatID;

  }

  /**
   * Constructor.
   *
   */
  public XidImpl(byte[] branchID, int formatID, byte[] globalTransactionId, byte[] dsBytes) {

    // globalTransactionId and branchQualifier must not be longer
    // than 64 bytes
    if (branchID.length > 64) {
      // The arrays are stored as given, not copied, so later changes by the caller show through
      // this Xid.
      throw new IllegalArgumentException("branchQualifier is too long");
    }

    if (globalTransactionId.length > 64) {
      throw new IllegalArgumentException("globalTransactionId is too long");
    }

    m_xidBranchQualifier = branchID;

    m_globalTransactionId = globalTransactionId;

    m_formatID = formatID;

    // -----------------------------------------------------------------------
    // Store dataSourceName as a *string*...
    m_dataSourceName = new String(dsBytes);

  }

  /**
   * Compares format id, branch qualifier and global transaction id
   * with those of another XidImpl.
   */
  public boolean equals(XidImpl otherXid) {

    // Overloads rather than overrides Object.equals, so it is chosen only when the argument's
    // static type is XidImpl. The data source name is not compared, and a null argument throws
    // NullPointerException.
    boolean res1 = false;
    if (this.getFormatId() == otherXid.getFormatId()) {
      res1 = true;
    }

    boolean res2 = Arrays.equals(this.getBranchQualifier(),
        otherXid.getBranchQualifier());

    boolean res3 = Arrays.equals(otherXid.getGlobalTransactionId(),
        this.getGlobalTransactionId());

    return res1 && res2 && res3;

  }

  /**
   * Implements the Xid getBranchQualifier() method.
   */
  public byte[] getBranchQualifier() {

    // Returns the internal array itself. The same applies to getGlobalTransactionId().
    return m_xidBranchQualifier;

  }


  /**
   * Returns the data source name.
   */
  public String getDataSourceName() {

    return m_dataSourceName;

  }


  /**
   * Implements the Xid getFormatId() method.
   */
  public int getFormatId() {

    return m_formatID;

  }


  /**
   * Implements the Xid getGlobalTransactionId() method.
   */
  public byte[] getGlobalTransactionId() {

    return m_globalTransactionId;

  }


  /**
   * Converts an object-id string into an XidImpl.
   */
  public static XidImpl object_id_to_xid(byte[] object_id) {

    // -----------------------------------------------------------------------
    // Create a xid from the object-id
    byte[] ds_marker = XID_DS_MARKER.getBytes();
    // Parses the layout written by xid_to_object_id: name, data source marker, branch qualifier,
    // marker, decimal format id, marker, global id. It returns null if any marker is missing. Each
    // marker is matched at its first occurrence, so marker bytes inside the name or the qualifier
    // split the fields at the wrong place. The global id is everything that is left, so it may
    // hold marker bytes.
    byte[] marker = XID_MARKER.getBytes();

    int ix = 0;
    int ix1 = 0;
    byte[] tmp = null;
    byte[] xid = null;
    byte[] gtx = null;
    byte[] ds = null;
    int format_id = 0;

    // extract data source name ...
    boolean ds_ok = false;

    // The bound length-4 keeps ix+4 inside the array for the five-byte data source marker.
    for ( ; ix < object_id.length - 4; ix++) {
      if ((object_id[ix]     == ds_marker[0]) &&
          (object_id[ix + 1] == ds_marker[1]) &&
          (object_id[ix + 2] == ds_marker[2]) &&
          (object_id[ix + 3] == ds_marker[3]) &&
          (object_id[ix + 4] == ds_marker[4])) {
        // -----------------------------------------------------------------------
        // data source name is from 0 -> ix
        ds = new byte[ix];
        System.arraycopy(object_id, 0, ds, 0, ix);

        // ix now points at the first byte of the branch qualifier.
        ix = ix + ds_marker.length;
        ds_ok = true;
        break;
      }
    }

    if (ds_ok == false) {
      // -----------------------------------------------------------------------
      // No datasource marker found ==> cannot recover
      return null;
    }

    ix1 = ix;

    // extract branch qualifier ...
    boolean res1 = false;
    // The bound length-3 fits the four-byte marker.
    for ( ; ix < object_id.length - 3; ix++) {
      if ((object_id[ix]     == marker[0]) &&
          (object_id[ix + 1] == marker[1]) &&
          (object_id[ix + 2] == marker[2]) &&
          (object_id[ix + 3] == marker[3])) {
        // -----------------------------------------------------------------------
        // branch qualifier is from ix1 -> ix
        xid = new byte[ix - ix1];
        System.arraycopy(object_id, ix1, xid, 0, ix - ix1);

        ix = ix + marker.length;
        res1 = true;
        break;
      }
    }
    if (res1 == false) {
      // -----------------------------------------------------------------------
      // No branch qual marker found ==> cannot recover
      return null;
    }

    ix1 = ix;

    // extract format_id ...
    boolean res2 = false;
    for ( ; ix < object_id.length - 3; ix++) {
      if ((object_id[ix]     == marker[0]) &&
          (object_id[ix + 1] == marker[1]) &&
          (object_id[ix + 2] == marker[2]) &&
          (object_id[ix + 3] == marker[3])) {
        // -----------------------------------------------------------------------
        // format id is from ix1 -> ix
        tmp = new byte[ix - ix1];
        System.arraycopy(object_id, ix1, tmp, 0, ix - ix1);

        String s = new String(tmp);
        // A format id that is not decimal text throws NumberFormatException rather than returning
        // null.
        format_id = new Integer(s).intValue();
        ix = ix + marker.length;
        res2 = true;
        break;
      }
    }
    if (res2 == false) {
      // -----------------------------------------------------------------------
      // No format id marker found ==> cannot recover
      return null;
    }

    ix1 = ix;

    // extract global transaction id ...
    tmp = new byte[object_id.length - ix];
    System.arraycopy(object_id, ix1, tmp, ix1 - ix1, object_id.length - ix);
    gtx = tmp;

    XidImpl res = null;
    if ((xid != null) && (gtx != null) && (ds != null)) {
      // This constructor applies the 64-byte limits, so an overlong field throws
      // IllegalArgumentException instead of returning null.
      res = new XidImpl(xid, format_id, gtx, ds);
    }
    return res;
  }


  // -----------------------------------------------------------------------
  //      Private member functions
  // -----------------------------------------------------------------------

  /**
   * Read the content of the Object from the stream.
   */
  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException {

    // Reads the same order writeObject writes: format id, then global id length and bytes, then
    // qualifier length and bytes. The data source name is not in the stream, so it is not
    // restored.
    m_formatID = in.readInt();
    int gtxLength = in.readInt();
    m_globalTransactionId = new byte[gtxLength];
    in.read(m_globalTransactionId, 0, gtxLength);
    int bqLength  = in.readInt();
    m_xidBranchQualifier = new byte[bqLength];
    in.read(m_xidBranchQualifier, 0, bqLength);
  }


  /**
   * Implements the Objects toString() method.
   */
  public String toString() {

    // Qualifier in hex, format id in decimal, global id in hex, with no data source name. For
    // example, qualifier {0x0A,0xFF}, format 1 and global id {0x01} give "0aff:--:1:--:01".
    StringBuffer sb = new StringBuffer();
    sb.append(toString(m_xidBranchQualifier));
    sb.append(XID_MARKER);
    Integer i = new Integer(m_formatID);
    sb.append(i.toString());
    sb.append(XID_MARKER);
    sb.append(toString(m_globalTransactionId));
    return sb.toString();

  }


  /**
   * Converts a byte array into a hex string.
   */
  public static String toString(byte[] data) {

    StringWriter outStringWriter = new StringWriter();
    String tmpStr;

    // -----------------------------------------------------------------------
    // Print out each byte
    int ix = 0;
    for ( ; ix < data.length; ix++) {
      // Masking with 0xFF stops sign extension: the byte -1 gives "ff", not "ffffffff".
      tmpStr = Integer.toHexString(0xFF & data[ix]);
      // Pads to two lowercase hex digits per byte. An empty array gives "".
      if (tmpStr.length() == 1) {
        outStringWriter.write("0");
      }
      outStringWriter.write(tmpStr);
    }

    return outStringWriter.toString();

  }


  /**
   * Write the content of the Object to the stream.
   */
  private void writeObject(ObjectOutputStream out)
      throws IOException {

    // -----------------------------------------------------------------------
    //       Write out the format ID
    out.writeInt(m_formatID);

    // -----------------------------------------------------------------------
    //       Write out the GlobalTransactionId and it's length...
    int length = m_globalTransactionId.length;
    out.writeInt(length);
    out.write(m_globalTransactionId, 0, length);

    // -----------------------------------------------------------------------
    //       Write out the XidBranchQualifier and it's length...
    length = m_xidBranchQualifier.length;
    out.writeInt(length);
    out.write(m_xidBranchQualifier, 0, length);

  }


  /**
   * Converts an XidImpl to an object-id string.
   */
  public static byte[] xid_to_object_id(XidImpl xid) {

    byte[] dataSource   = null;
    byte[] formatID     = null;
    byte[] branchQual   = null;
    byte[] globalTxId   = null;
    byte[] marker       = XID_MARKER.getBytes();
    byte[] ds_marker    = XID_DS_MARKER.getBytes();

    // -----------------------------------------------------------------------
    // Get the format ID, branch qualifier and global transaction id...
    formatID     = new Integer(xid.getFormatId()).toString().getBytes();
    branchQual   = xid.getBranchQualifier();
    globalTxId   = xid.getGlobalTransactionId();

    dataSource   = xid.getDataSourceName().getBytes();

    // -----------------------------------------------------------------------
    // object id is: dataSource XID_DS_MARKER branchQual XID_MARKER formatID XID_MARKER globalTxId

    int marker_len = marker.length + marker.length + ds_marker.length;

    byte[] object_id = new byte[dataSource.length + branchQual.length +
                               formatID.length   + globalTxId.length  +
                               marker_len];
    int index = 0;

    System.arraycopy(dataSource, 0, object_id, index, dataSource.length);
    index = index + dataSource.length;

    System.arraycopy(ds_marker, 0, object_id, index, ds_marker.length);
    index = index + ds_marker.length;

    System.arraycopy(branchQual, 0, object_id, index, branchQual.length);
    index = index + branchQual.length;

    System.arraycopy(marker, 0, object_id, index, marker.length);
    index = index + marker.length;

    System.arraycopy(formatID, 0, object_id, index, formatID.length);
    index = index + formatID.length;

    System.arraycopy(marker, 0, object_id, index, marker.length);
    index = index + marker.length;

    System.arraycopy(globalTxId, 0, object_id, index, globalTxId.length);

    return object_id;

  }
}
