package com.gallerel.corba.IT_NotificationAdmin;

/** Interface for controlling IT Notification Service
 */
 
public abstract interface Manager extends ManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface Manager
