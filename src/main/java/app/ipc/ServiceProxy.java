package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/*
 * Binder proxy for ServiceInterface.
 * transactAndRead sends a request Parcel to the remote binder, checks the reply for a remote exception
 * and returns the reply; the request Parcel is always recycled, the reply only when the call fails.
 */

public final class ServiceProxy implements ServiceInterface, IInterface
{
    public final IBinder remote;

    public ServiceProxy(IBinder remote) { this.remote = remote; }

    @Override public IBinder asBinder() { return remote; }

    public final Parcel transactAndRead(Parcel request, int command) throws RemoteException {
        Parcel reply=Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call, so the reply parcel is filled before transact
            // returns.
            remote.transact(command,request,reply,0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            // Only a failed call frees the reply; on success the caller owns it and must recycle
            // it.
            reply.recycle();
            throw e;
        } finally {
            // Runs on success and failure alike, so the request is never usable after this method.
            request.recycle();
        }
        return reply;
    }

}
