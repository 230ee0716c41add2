package com.gallerel.corba.IT_IMRAdmin;

/** The ORB interface is used to capture information about an ORB
  * known to the IMR.
  */
public interface ORBOperations  
{
  /**
   * Name under which the ORB is stored in the registry.
   */
  String name();

  /** Return the required target process attribute */
  com.gallerel.corba.IT_IMRAdmin.Process target_process();

  /** change the associated target process
   * @param new_process the new target process
   */
  void target_process(
      com.gallerel.corba.IT_IMRAdmin.Process new_process
  );

  /** Destroy an ORB instance */
  void destroy(com.gallerel.corba.IT_LocationCommon.DestroyType type)
       throws com.gallerel.corba.IT_LocationCommon.HasReferences;

} // interface ORBOperations
