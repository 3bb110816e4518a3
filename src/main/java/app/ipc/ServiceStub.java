/*
 * Abstract Binder implementing ServiceInterface, leaving its methods to subclasses;
 * TRANSACTION_BASE is 0.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

/*
 * Abstract Binder stub implementing ServiceInterface.
 */
 
public abstract class ServiceStub extends Binder implements ServiceInterface, IInterface
{
    public static final int TRANSACTION_BASE = 0;

}
