package com.merant;

/**
 * Stand-in for a commercial JDBC driver's extension interface, which can't be had. IT_DataSourceBase
 * calls setOemId on connections that implement it; no driver on this class path does, so the call
 * is never made.
 */
public interface SlExtensionInterface
{
    void setOemId(String oemId) throws java.sql.SQLException;
}
