/*
 * Reads the device advertising ID and limit-ad-tracking flag from the Google Play services
 * identifier service over a raw Binder. getAdvertisingInfo checks that the Play Store package is
 * installed, binds with a fresh ServiceConnector, blocks until the binder arrives, then wraps it
 * in AdIdServiceProxy and makes two transactions whose results become an AdInfo. The binding is
 * released on every exit once bound, and the whole call blocks, so it must run off the main
 * thread.
 */
package ads.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdClient2 {

    public static AdvertisingIdClient2.AdInfo getAdvertisingInfo(Context context) throws Exception {
        // Service connection callbacks are delivered on the main thread, so waiting for the binder
        // there would never return.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        } else {
            try {
                // getPackageInfo throws when the package is absent; the exception reaches the
                // caller unchanged.
                PackageManager packageManager = context.getPackageManager();
                packageManager.getPackageInfo("com.android.vending", 0);
            } catch (Exception e) {
                throw e;
            }

            ServiceConnector connection = new ServiceConnector();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            // On a false result no binder will come, so the connection is released and the failure
            // surfaces as an IOException.
            boolean bound = context.bindService(intent, connection, 1);
            if(!bound) {
                context.unbindService(connection);
                throw new IOException("Google Play connection failed");
            } else {
                AdvertisingIdClient2.AdInfo adInfo;
                try {
                    // takeBinder blocks until onServiceConnected queues the binder.
                    AdvertisingIdClient2.AdIdServiceProxy service = new AdvertisingIdClient2.AdIdServiceProxy(connection.takeBinder());
                    adInfo = new AdvertisingIdClient2.AdInfo(service.requestId(), service.requestLimitAdTracking(true));
                } catch (Exception e) {
                    throw e;
                } finally {
                    // Runs whether the transactions succeed or throw, so the binding never
                    // outlives this call.
                    context.unbindService(connection);
                }

                return adInfo;
            }
        }
    }

    public static final class AdIdServiceProxy implements IInterface {

        public IBinder binder;

        public AdIdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        public String requestId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String id;
            try {
                // Binder convention: the remote stub verifies this interface token before
                // dispatching the transaction.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.binder.transact(1, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply before the string is
                // read.
                reply.readException();
                id = reply.readString();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                reply.recycle();
                data.recycle();
            }

            return id;
        }

        public boolean requestLimitAdTracking(boolean limitAdTracking) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean limited;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Booleans travel as ints; true is sent as 1.
                data.writeInt(limitAdTracking?1:0);
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                // Any nonzero reply int means tracking is limited, e.g. 1 gives true and 0 gives
                // false.
                limited = 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }

            return limited;
        }
    }

    public static final class AdInfo {

        public final String advertisingId;
        public final boolean limitAdTracking;

        public AdInfo(String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }

        public String getAdvertisingId() {
            return this.advertisingId;
        }

        public boolean getLimitAdTracking() {
            return this.limitAdTracking;
        }
    }

    public static final class ServiceConnector implements ServiceConnection {

        public boolean connected = false;
        /**
         * Capacity 1: holds the binder from onServiceConnected until takeBinder removes it.
         */
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        public ServiceConnector() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                this.binderQueue.put(service);
            } catch (InterruptedException e) {
                ;
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        // The binder may be taken only once per connection
        public IBinder takeBinder() throws InterruptedException {
            // A second call on the same connector throws IllegalStateException rather than waiting
            // again.
            if(this.connected) {
                throw new IllegalStateException();
            } else {
                this.connected = true;
                return this.binderQueue.take();
            }
        }

    }
}
