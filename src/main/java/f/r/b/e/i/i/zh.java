/*
 * Receives numbered binder transactions and routes each one to an operation on a qh instance. For
 * every known code, a(int, Parcel, Parcel, int) first builds a request object by calling c3.a with
 * the incoming parcel and that request type's CREATOR. It then reads a strong binder and turns it
 * into an xh: either the same-process object registered under the IFirebaseAuthCallbacks
 * descriptor, or a new vh wrapping the raw binder. The request and that xh then go either to a qh
 * overload of a, or, after Preconditions checks, to a method on qh's field a together with a new
 * mh built from the xh and qh.c. Known codes end by writing a no-exception header into the reply
 * parcel and returning true, while unlisted codes return false at once.
 */
package f.r.b.e.i.i;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Abstract, so only a subclass can be built. Every handled case casts this to qh, so a subclass
 * that is not a qh throws ClassCastException on any known transaction code, after the parcel has
 * already been read.
 */
public abstract class zh extends c2 implements ai {
    public zh() {
        // Passes the service descriptor string to the c2 constructor. zh declares no fields, so
        // nothing else is set up here.
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Dispatches one transaction: i is the transaction code, parcel the incoming data and parcel2
     * the reply. The final int is never read. Apart from the no-exception header written at the
     * end, nothing is written to parcel2 by this method.
     */
    @Override
    public final boolean a(int i, Parcel parcel, Parcel parcel2, int i2) {
        // One variable per case is declared at method level because all cases share the single
        // scope of the switch block. Each is assigned before it is read within the case that uses
        // it.
        xh authCallbacksProxy;
        xh authCallbacksProxy2;
        xh authCallbacksProxy3;
        xh authCallbacks;
        xh authCallbacksProxy4;
        xh authCallbacks2;
        xh authCallbacksProxy5;
        xh authCallbacksProxy6;
        xh authCallbacksProxy7;
        xh authCallbacksProxy8;
        xh authCallbacks3;
        xh authCallbacksProxy9;
        xh authCallbacksProxy10;
        xh authCallbacksProxy11;
        xh authCallbacksProxy12;
        xh authCallbacksProxy13;
        xh authCallbacks4;
        xh authCallbacks5;
        xh authCallbacks6;
        xh authCallbacks7;
        xh authCallbacks8;
        xh authCallbacks9;
        xh authCallbacks10;
        xh authCallbacksProxy14;
        xh authCallbacks11;
        xh authCallbacksProxy15;
        xh authCallbacksProxy16;
        xh authCallbacksProxy17;
        xh authCallbacksProxy18;
        xh authCallbacksProxy19;
        xh authCallbacks12;
        // Cases are keyed by transaction code. A code with no case, such as 110, 118 or 125, goes
        // to the default branch; that branch sits between 109 and 111 in the source but is taken
        // only when no case matches.
        switch (i) {
            case 101:
                // The request is read before the binder, so the sender must write the request
                // first and the binder second. Swapping these two reads would misparse the parcel.
                // Every case below keeps this order.
                bc phoneCredentialRequest = c3.a(parcel, bc.CREATOR);
                // If the parcel holds a null binder, the callbacks variable stays null and this
                // case passes it on without a check.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    authCallbacksProxy = null;
                } else {
                    // queryLocalInterface returns an object only when the binder lives in this
                    // process and has an interface attached under this descriptor. The instanceof
                    // test then decides whether that object can be used directly as an xh.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface instanceof xh) {
                        authCallbacksProxy = (xh) queryLocalInterface;
                    } else {
                        // In every other situation, including a null result from
                        // queryLocalInterface, the binder is wrapped in a new vh, which this code
                        // then uses as the xh.
                        authCallbacksProxy = new vh(readStrongBinder);
                    }
                }
                // This cast depends on the runtime object being a qh; zh itself declares no qh
                // members.
                qh authServiceImpl = (qh) this;
                // The bc overload of a is chosen at compile time from the static type of the
                // request. No Preconditions check runs here, so a null request or null callbacks
                // reach it unchanged.
                authServiceImpl.a(phoneCredentialRequest, authCallbacksProxy);
                break;
            case 102:
                // Case 102 reads an ad request and resolves callbacks exactly as case 101 does,
                // then validates before dispatching.
                ad signInRequest = c3.a(parcel, ad.CREATOR);
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                if (readStrongBinder2 == null) {
                    authCallbacksProxy2 = null;
                } else {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface2 instanceof xh) {
                        authCallbacksProxy2 = (xh) queryLocalInterface2;
                    } else {
                        authCallbacksProxy2 = new vh(readStrongBinder2);
                    }
                }
                qh authServiceImpl2 = (qh) this;
                // The checks run before anything is dispatched. A null request or null callbacks
                // throws NullPointerException, and a null or empty zza() throws
                // IllegalArgumentException; for example, if zza() returns "", field a is never
                // called and the exception leaves this method before writeNoException.
                Preconditions.checkNotNull(signInRequest);
                Preconditions.checkNotEmpty(signInRequest.zza());
                Preconditions.checkNotNull(authCallbacksProxy2);
                // zza() is called a second time here rather than cached. The nl_2 is built from it
                // and field b, and the mh pairs the checked callbacks with the static qh.c.
                authServiceImpl2.a.a(new nl_2(signInRequest.zza(), signInRequest.b), new mh(authCallbacksProxy2, qh.c));
                break;
            case 103:
                // Case 103 has the same shape as case 101: a yc request is read, callbacks are
                // resolved, and no local checks are made.
                yc tokenRequest = c3.a(parcel, yc.CREATOR);
                IBinder readStrongBinder3 = parcel.readStrongBinder();
                if (readStrongBinder3 == null) {
                    authCallbacksProxy3 = null;
                } else {
                    IInterface queryLocalInterface3 = readStrongBinder3.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface3 instanceof xh) {
                        authCallbacksProxy3 = (xh) queryLocalInterface3;
                    } else {
                        authCallbacksProxy3 = new vh(readStrongBinder3);
                    }
                }
                qh authServiceImpl3 = (qh) this;
                // The yc overload is chosen by static type, and the request and callbacks are
                // passed on unchecked.
                authServiceImpl3.a(tokenRequest, authCallbacksProxy3);
                break;
            case 104:
                // Case 104 requires a non-empty a() and a non-null zza(). The call passes a()
                // first and zza() second, the reverse of the order used in cases 105 and 106.
                td verifyRequest = c3.a(parcel, td.CREATOR);
                IBinder readStrongBinder4 = parcel.readStrongBinder();
                if (readStrongBinder4 == null) {
                    authCallbacks = null;
                } else {
                    IInterface queryLocalInterface4 = readStrongBinder4.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface4 instanceof xh) {
                        authCallbacks = (xh) queryLocalInterface4;
                    } else {
                        authCallbacks = new vh(readStrongBinder4);
                    }
                }
                qh authServiceImpl4 = (qh) this;
                Preconditions.checkNotNull(verifyRequest);
                Preconditions.checkNotEmpty(verifyRequest.a());
                // zza() is only null-checked, not checked for emptiness, unlike a() on the line
                // above.
                Preconditions.checkNotNull(verifyRequest.zza());
                Preconditions.checkNotNull(authCallbacks);
                authServiceImpl4.a.a(verifyRequest.a(), verifyRequest.zza(), new mh(authCallbacks, qh.c));
                break;
            case 105:
                // Case 105 rejects an empty value from either zza() or a() before calling the
                // three-argument a on field a. For example, if a() returns "", the second
                // emptiness check throws and nothing is dispatched.
                lb linkRequest = c3.a(parcel, lb.CREATOR);
                IBinder readStrongBinder5 = parcel.readStrongBinder();
                if (readStrongBinder5 == null) {
                    authCallbacksProxy4 = null;
                } else {
                    IInterface queryLocalInterface5 = readStrongBinder5.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface5 instanceof xh) {
                        authCallbacksProxy4 = (xh) queryLocalInterface5;
                    } else {
                        authCallbacksProxy4 = new vh(readStrongBinder5);
                    }
                }
                qh authServiceImpl5 = (qh) this;
                Preconditions.checkNotNull(linkRequest);
                Preconditions.checkNotEmpty(linkRequest.zza());
                Preconditions.checkNotEmpty(linkRequest.a());
                Preconditions.checkNotNull(authCallbacksProxy4);
                // The arguments are zza() then a(). Case 106 passes the same pair in the same
                // order, but to method b instead of a.
                authServiceImpl5.a.a(linkRequest.zza(), linkRequest.a(), new mh(authCallbacksProxy4, qh.c));
                break;
            case 106:
                // Case 106 applies the same null and emptiness checks as case 105 to an nb
                // request.
                nb unlinkRequest = c3.a(parcel, nb.CREATOR);
                IBinder readStrongBinder6 = parcel.readStrongBinder();
                if (readStrongBinder6 == null) {
                    authCallbacks2 = null;
                } else {
                    IInterface queryLocalInterface6 = readStrongBinder6.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface6 instanceof xh) {
                        authCallbacks2 = (xh) queryLocalInterface6;
                    } else {
                        authCallbacks2 = new vh(readStrongBinder6);
                    }
                }
                qh authServiceImpl6 = (qh) this;
                Preconditions.checkNotNull(unlinkRequest);
                Preconditions.checkNotEmpty(unlinkRequest.zza());
                Preconditions.checkNotEmpty(unlinkRequest.a());
                Preconditions.checkNotNull(authCallbacks2);
                // The call goes to b with two strings. Case 117 calls a b that takes one string,
                // and case 121 calls a b that takes three strings plus field c; these overloads
                // differ by arity.
                authServiceImpl6.a.b(unlinkRequest.zza(), unlinkRequest.a(), new mh(authCallbacks2, qh.c));
                break;
            case 107:
                // Case 107 checks the same two strings as cases 105 and 106 and adds field c as a
                // third argument. Field c is passed without any check.
                tb reauthRequest = c3.a(parcel, tb.CREATOR);
                IBinder readStrongBinder7 = parcel.readStrongBinder();
                if (readStrongBinder7 == null) {
                    authCallbacks3 = null;
                } else {
                    IInterface queryLocalInterface7 = readStrongBinder7.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface7 instanceof xh) {
                        authCallbacks3 = (xh) queryLocalInterface7;
                    } else {
                        authCallbacks3 = new vh(readStrongBinder7);
                    }
                }
                qh authServiceImpl7 = (qh) this;
                Preconditions.checkNotNull(reauthRequest);
                Preconditions.checkNotEmpty(reauthRequest.zza());
                Preconditions.checkNotEmpty(reauthRequest.a());
                Preconditions.checkNotNull(authCallbacks3);
                authServiceImpl7.a.a(reauthRequest.zza(), reauthRequest.a(), reauthRequest.c, new mh(authCallbacks3, qh.c));
                break;
            case 108:
                // Case 108 delegates a cd request to the matching qh overload, with no checks
                // here.
                cd profileRequest = c3.a(parcel, cd.CREATOR);
                IBinder readStrongBinder8 = parcel.readStrongBinder();
                if (readStrongBinder8 == null) {
                    authCallbacksProxy5 = null;
                } else {
                    IInterface queryLocalInterface8 = readStrongBinder8.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface8 instanceof xh) {
                        authCallbacksProxy5 = (xh) queryLocalInterface8;
                    } else {
                        authCallbacksProxy5 = new vh(readStrongBinder8);
                    }
                }
                qh authServiceImpl8 = (qh) this;
                authServiceImpl8.a(profileRequest, authCallbacksProxy5);
                break;
            case 109:
                // Case 109 checks the request and a non-empty zza(), then passes field b to method
                // d on field a exactly as read.
                dc deleteAccountRequest = c3.a(parcel, dc.CREATOR);
                IBinder readStrongBinder9 = parcel.readStrongBinder();
                if (readStrongBinder9 == null) {
                    authCallbacksProxy6 = null;
                } else {
                    IInterface queryLocalInterface9 = readStrongBinder9.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface9 instanceof xh) {
                        authCallbacksProxy6 = (xh) queryLocalInterface9;
                    } else {
                        authCallbacksProxy6 = new vh(readStrongBinder9);
                    }
                }
                qh authServiceImpl9 = (qh) this;
                Preconditions.checkNotNull(deleteAccountRequest);
                Preconditions.checkNotEmpty(deleteAccountRequest.zza());
                authServiceImpl9.a.d(deleteAccountRequest.zza(), deleteAccountRequest.b, new mh(authCallbacksProxy6, qh.c));
                break;
            default:
                return false;
            case 111:
                // Case 111 delegates an fc request to the qh overload for fc. The request and
                // callbacks are not checked here.
                fc emailRequest = c3.a(parcel, fc.CREATOR);
                IBinder readStrongBinder10 = parcel.readStrongBinder();
                if (readStrongBinder10 == null) {
                    authCallbacksProxy7 = null;
                } else {
                    IInterface queryLocalInterface10 = readStrongBinder10.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface10 instanceof xh) {
                        authCallbacksProxy7 = (xh) queryLocalInterface10;
                    } else {
                        authCallbacksProxy7 = new vh(readStrongBinder10);
                    }
                }
                qh authServiceImpl10 = (qh) this;
                authServiceImpl10.a(emailRequest, authCallbacksProxy7);
                break;
            case 112:
                // Case 112 delegates an ic request the same way: the overload is picked by static
                // type and nothing is checked here.
                ic passwordRequest = c3.a(parcel, ic.CREATOR);
                IBinder readStrongBinder11 = parcel.readStrongBinder();
                if (readStrongBinder11 == null) {
                    authCallbacksProxy8 = null;
                } else {
                    IInterface queryLocalInterface11 = readStrongBinder11.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface11 instanceof xh) {
                        authCallbacksProxy8 = (xh) queryLocalInterface11;
                    } else {
                        authCallbacksProxy8 = new vh(readStrongBinder11);
                    }
                }
                qh authServiceImpl11 = (qh) this;
                authServiceImpl11.a(passwordRequest, authCallbacksProxy8);
                break;
            case 113:
                // Case 113 reuses the authCallbacks3 variable declared for case 107. Because each
                // case assigns it before reading it, the two cases never share a value.
                pd reloadRequest = c3.a(parcel, pd.CREATOR);
                IBinder readStrongBinder12 = parcel.readStrongBinder();
                if (readStrongBinder12 == null) {
                    authCallbacks3 = null;
                } else {
                    IInterface queryLocalInterface12 = readStrongBinder12.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface12 instanceof xh) {
                        authCallbacks3 = (xh) queryLocalInterface12;
                    } else {
                        authCallbacks3 = new vh(readStrongBinder12);
                    }
                }
                qh authServiceImpl12 = (qh) this;
                Preconditions.checkNotNull(reloadRequest);
                Preconditions.checkNotEmpty(reloadRequest.zza());
                Preconditions.checkNotNull(authCallbacks3);
                // f is called here with one string. Case 114 calls an f that takes two strings, so
                // the two are separate overloads distinguished by arity.
                authServiceImpl12.a.f(reloadRequest.zza(), new mh(authCallbacks3, qh.c));
                break;
            case 114:
                // Case 114 rejects a null request, an empty zza() or an empty a(), and null
                // callbacks, before calling the two-string f.
                rd updateRequest = c3.a(parcel, rd.CREATOR);
                IBinder readStrongBinder13 = parcel.readStrongBinder();
                if (readStrongBinder13 == null) {
                    authCallbacks4 = null;
                } else {
                    IInterface queryLocalInterface13 = readStrongBinder13.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface13 instanceof xh) {
                        authCallbacks4 = (xh) queryLocalInterface13;
                    } else {
                        authCallbacks4 = new vh(readStrongBinder13);
                    }
                }
                qh authServiceImpl13 = (qh) this;
                Preconditions.checkNotNull(updateRequest);
                Preconditions.checkNotEmpty(updateRequest.zza());
                Preconditions.checkNotEmpty(updateRequest.a());
                Preconditions.checkNotNull(authCallbacks4);
                authServiceImpl13.a.f(updateRequest.zza(), updateRequest.a(), new mh(authCallbacks4, qh.c));
                break;
            case 115:
                // Case 115 calls the one-string a on field a. Case 105 calls a different a that
                // takes two strings.
                mc sendEmailRequest = c3.a(parcel, mc.CREATOR);
                IBinder readStrongBinder14 = parcel.readStrongBinder();
                if (readStrongBinder14 == null) {
                    authCallbacks5 = null;
                } else {
                    IInterface queryLocalInterface14 = readStrongBinder14.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface14 instanceof xh) {
                        authCallbacks5 = (xh) queryLocalInterface14;
                    } else {
                        authCallbacks5 = new vh(readStrongBinder14);
                    }
                }
                qh authServiceImpl14 = (qh) this;
                Preconditions.checkNotNull(sendEmailRequest);
                Preconditions.checkNotEmpty(sendEmailRequest.zza());
                Preconditions.checkNotNull(authCallbacks5);
                authServiceImpl14.a.a(sendEmailRequest.zza(), new mh(authCallbacks5, qh.c));
                break;
            case 116:
                // Case 116 only null-checks the request and callbacks. Its field a is passed to
                // the one-argument e without any emptiness check.
                wc checkRequest = c3.a(parcel, wc.CREATOR);
                IBinder readStrongBinder15 = parcel.readStrongBinder();
                if (readStrongBinder15 == null) {
                    authCallbacks6 = null;
                } else {
                    IInterface queryLocalInterface15 = readStrongBinder15.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface15 instanceof xh) {
                        authCallbacks6 = (xh) queryLocalInterface15;
                    } else {
                        authCallbacks6 = new vh(readStrongBinder15);
                    }
                }
                qh authServiceImpl15 = (qh) this;
                Preconditions.checkNotNull(checkRequest);
                Preconditions.checkNotNull(authCallbacks6);
                authServiceImpl15.a.e(checkRequest.a, new mh(authCallbacks6, qh.c));
                break;
            case 117:
                // Case 117 checks for a non-empty zza() and passes it alone to b.
                vb listRequest = c3.a(parcel, vb.CREATOR);
                IBinder readStrongBinder16 = parcel.readStrongBinder();
                if (readStrongBinder16 == null) {
                    authCallbacks7 = null;
                } else {
                    IInterface queryLocalInterface16 = readStrongBinder16.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface16 instanceof xh) {
                        authCallbacks7 = (xh) queryLocalInterface16;
                    } else {
                        authCallbacks7 = new vh(readStrongBinder16);
                    }
                }
                qh authServiceImpl16 = (qh) this;
                Preconditions.checkNotNull(listRequest);
                Preconditions.checkNotEmpty(listRequest.zza());
                Preconditions.checkNotNull(authCallbacks7);
                authServiceImpl16.a.b(listRequest.zza(), new mh(authCallbacks7, qh.c));
                break;
            case 119:
                // Case 119 calls the e that takes two values, zza() and field b. Field b is passed
                // unchecked, and only zza() must be non-empty.
                pb changeRequest = c3.a(parcel, pb.CREATOR);
                IBinder readStrongBinder17 = parcel.readStrongBinder();
                if (readStrongBinder17 == null) {
                    authCallbacks8 = null;
                } else {
                    IInterface queryLocalInterface17 = readStrongBinder17.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface17 instanceof xh) {
                        authCallbacks8 = (xh) queryLocalInterface17;
                    } else {
                        authCallbacks8 = new vh(readStrongBinder17);
                    }
                }
                qh authServiceImpl17 = (qh) this;
                Preconditions.checkNotNull(changeRequest);
                Preconditions.checkNotEmpty(changeRequest.zza());
                Preconditions.checkNotNull(authCallbacks8);
                authServiceImpl17.a.e(changeRequest.zza(), changeRequest.b, new mh(authCallbacks8, qh.c));
                break;
            case 120:
                // Case 120 requires a non-empty zza() and passes field b unchecked to method c
                // together with it.
                jb fetchRequest = c3.a(parcel, jb.CREATOR);
                IBinder readStrongBinder18 = parcel.readStrongBinder();
                if (readStrongBinder18 == null) {
                    authCallbacks9 = null;
                } else {
                    IInterface queryLocalInterface18 = readStrongBinder18.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface18 instanceof xh) {
                        authCallbacks9 = (xh) queryLocalInterface18;
                    } else {
                        authCallbacks9 = new vh(readStrongBinder18);
                    }
                }
                qh authServiceImpl18 = (qh) this;
                Preconditions.checkNotNull(fetchRequest);
                Preconditions.checkNotEmpty(fetchRequest.zza());
                Preconditions.checkNotNull(authCallbacks9);
                authServiceImpl18.a.c(fetchRequest.zza(), fetchRequest.b, new mh(authCallbacks9, qh.c));
                break;
            case 121:
                // Case 121 requires both zza() and a() to be non-empty. Field c is added unchecked
                // as the third value passed to b.
                rb confirmRequest = c3.a(parcel, rb.CREATOR);
                IBinder readStrongBinder19 = parcel.readStrongBinder();
                if (readStrongBinder19 == null) {
                    authCallbacks10 = null;
                } else {
                    IInterface queryLocalInterface19 = readStrongBinder19.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface19 instanceof xh) {
                        authCallbacks10 = (xh) queryLocalInterface19;
                    } else {
                        authCallbacks10 = new vh(readStrongBinder19);
                    }
                }
                qh authServiceImpl19 = (qh) this;
                Preconditions.checkNotNull(confirmRequest);
                Preconditions.checkNotEmpty(confirmRequest.zza());
                Preconditions.checkNotEmpty(confirmRequest.a());
                Preconditions.checkNotNull(authCallbacks10);
                authServiceImpl19.a.b(confirmRequest.zza(), confirmRequest.a(), confirmRequest.c, new mh(authCallbacks10, qh.c));
                break;
            case 122:
                // Case 122 delegates an sc request to its qh overload without checks.
                sc resetRequest = c3.a(parcel, sc.CREATOR);
                IBinder readStrongBinder20 = parcel.readStrongBinder();
                if (readStrongBinder20 == null) {
                    authCallbacksProxy9 = null;
                } else {
                    IInterface queryLocalInterface20 = readStrongBinder20.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface20 instanceof xh) {
                        authCallbacksProxy9 = (xh) queryLocalInterface20;
                    } else {
                        authCallbacksProxy9 = new vh(readStrongBinder20);
                    }
                }
                qh authServiceImpl20 = (qh) this;
                authServiceImpl20.a(resetRequest, authCallbacksProxy9);
                break;
            case 123:
                // Case 123 delegates a gd request to its qh overload without checks.
                gd setRequest = c3.a(parcel, gd.CREATOR);
                IBinder readStrongBinder21 = parcel.readStrongBinder();
                if (readStrongBinder21 == null) {
                    authCallbacksProxy10 = null;
                } else {
                    IInterface queryLocalInterface21 = readStrongBinder21.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface21 instanceof xh) {
                        authCallbacksProxy10 = (xh) queryLocalInterface21;
                    } else {
                        authCallbacksProxy10 = new vh(readStrongBinder21);
                    }
                }
                qh authServiceImpl21 = (qh) this;
                authServiceImpl21.a(setRequest, authCallbacksProxy10);
                break;
            case 124:
                // Case 124 delegates a kc request to its qh overload without checks.
                kc getRequest = c3.a(parcel, kc.CREATOR);
                IBinder readStrongBinder22 = parcel.readStrongBinder();
                if (readStrongBinder22 == null) {
                    authCallbacksProxy11 = null;
                } else {
                    IInterface queryLocalInterface22 = readStrongBinder22.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface22 instanceof xh) {
                        authCallbacksProxy11 = (xh) queryLocalInterface22;
                    } else {
                        authCallbacksProxy11 = new vh(readStrongBinder22);
                    }
                }
                qh authServiceImpl22 = (qh) this;
                authServiceImpl22.a(getRequest, authCallbacksProxy11);
                break;
            case 126:
                // Case 126 requires a non-empty zza() and passes field b unchecked to the
                // three-argument a.
                oc revokeRequest = c3.a(parcel, oc.CREATOR);
                IBinder readStrongBinder23 = parcel.readStrongBinder();
                if (readStrongBinder23 == null) {
                    authCallbacksProxy12 = null;
                } else {
                    IInterface queryLocalInterface23 = readStrongBinder23.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface23 instanceof xh) {
                        authCallbacksProxy12 = (xh) queryLocalInterface23;
                    } else {
                        authCallbacksProxy12 = new vh(readStrongBinder23);
                    }
                }
                qh authServiceImpl23 = (qh) this;
                Preconditions.checkNotNull(revokeRequest);
                Preconditions.checkNotEmpty(revokeRequest.zza());
                Preconditions.checkNotNull(authCallbacksProxy12);
                authServiceImpl23.a.a(revokeRequest.zza(), revokeRequest.b, new mh(authCallbacksProxy12, qh.c));
                break;
            case 127:
                // Case 127 checks only for null. Field a goes to the one-argument c on field a;
                // case 120 calls a different c that takes two values.
                uc actionRequest = c3.a(parcel, uc.CREATOR);
                IBinder readStrongBinder24 = parcel.readStrongBinder();
                if (readStrongBinder24 == null) {
                    authCallbacksProxy13 = null;
                } else {
                    IInterface queryLocalInterface24 = readStrongBinder24.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface24 instanceof xh) {
                        authCallbacksProxy13 = (xh) queryLocalInterface24;
                    } else {
                        authCallbacksProxy13 = new vh(readStrongBinder24);
                    }
                }
                qh authServiceImpl24 = (qh) this;
                Preconditions.checkNotNull(actionRequest);
                Preconditions.checkNotNull(authCallbacksProxy13);
                authServiceImpl24.a.c(actionRequest.a, new mh(authCallbacksProxy13, qh.c));
                break;
            case 128:
                // Case 128 requires a non-empty zza(). Fields b and c are passed unchecked to the
                // a that takes three values plus the mh.
                qc saveRequest = c3.a(parcel, qc.CREATOR);
                IBinder readStrongBinder25 = parcel.readStrongBinder();
                if (readStrongBinder25 == null) {
                    authCallbacks11 = null;
                } else {
                    IInterface queryLocalInterface25 = readStrongBinder25.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface25 instanceof xh) {
                        authCallbacks11 = (xh) queryLocalInterface25;
                    } else {
                        authCallbacks11 = new vh(readStrongBinder25);
                    }
                }
                qh authServiceImpl25 = (qh) this;
                Preconditions.checkNotNull(saveRequest);
                Preconditions.checkNotEmpty(saveRequest.zza());
                Preconditions.checkNotNull(authCallbacks11);
                authServiceImpl25.a.a(saveRequest.zza(), saveRequest.b, saveRequest.c, new mh(authCallbacks11, qh.c));
                break;
            case 129:
                // Case 129 delegates an ed request to its qh overload without checks.
                ed commitRequest = c3.a(parcel, ed.CREATOR);
                IBinder readStrongBinder26 = parcel.readStrongBinder();
                if (readStrongBinder26 == null) {
                    authCallbacksProxy14 = null;
                } else {
                    IInterface queryLocalInterface26 = readStrongBinder26.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface26 instanceof xh) {
                        authCallbacksProxy14 = (xh) queryLocalInterface26;
                    } else {
                        authCallbacksProxy14 = new vh(readStrongBinder26);
                    }
                }
                qh authServiceImpl26 = (qh) this;
                authServiceImpl26.a(commitRequest, authCallbacksProxy14);
                break;
            case 130:
                // Case 130 delegates a jd request to its qh overload without checks.
                jd syncRequest = c3.a(parcel, jd.CREATOR);
                IBinder readStrongBinder27 = parcel.readStrongBinder();
                if (readStrongBinder27 == null) {
                    authCallbacks12 = null;
                } else {
                    IInterface queryLocalInterface27 = readStrongBinder27.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface27 instanceof xh) {
                        authCallbacks12 = (xh) queryLocalInterface27;
                    } else {
                        authCallbacks12 = new vh(readStrongBinder27);
                    }
                }
                qh authServiceImpl27 = (qh) this;
                authServiceImpl27.a(syncRequest, authCallbacks12);
                break;
            case 131:
                // Case 131 only null-checks the request and callbacks. Fields a and b go to g
                // without any emptiness check.
                nd queryRequest = c3.a(parcel, nd.CREATOR);
                IBinder readStrongBinder28 = parcel.readStrongBinder();
                if (readStrongBinder28 == null) {
                    authCallbacksProxy15 = null;
                } else {
                    IInterface queryLocalInterface28 = readStrongBinder28.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface28 instanceof xh) {
                        authCallbacksProxy15 = (xh) queryLocalInterface28;
                    } else {
                        authCallbacksProxy15 = new vh(readStrongBinder28);
                    }
                }
                qh authServiceImpl28 = (qh) this;
                Preconditions.checkNotNull(queryRequest);
                Preconditions.checkNotNull(authCallbacksProxy15);
                authServiceImpl28.a.g(queryRequest.a, queryRequest.b, new mh(authCallbacksProxy15, qh.c));
                break;
            case 132:
                // Case 132 reads an xb request. Unlike the earlier cases, it builds its argument
                // object here rather than passing request fields straight through.
                xb phoneSignInRequest = c3.a(parcel, xb.CREATOR);
                IBinder readStrongBinder29 = parcel.readStrongBinder();
                if (readStrongBinder29 == null) {
                    authCallbacksProxy16 = null;
                } else {
                    IInterface queryLocalInterface29 = readStrongBinder29.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface29 instanceof xh) {
                        authCallbacksProxy16 = (xh) queryLocalInterface29;
                    } else {
                        authCallbacksProxy16 = new vh(readStrongBinder29);
                    }
                }
                qh authServiceImpl29 = (qh) this;
                Preconditions.checkNotNull(phoneSignInRequest);
                Preconditions.checkNotNull(authCallbacksProxy16);
                // Four values are pulled out first: a() and field c from the request, and fields a
                // and b from the object returned by zza(). zza() is called twice, once for each
                // field.
                tf client = authServiceImpl29.a;
                String sessionInfo = phoneSignInRequest.a();
                String verificationId = phoneSignInRequest.zza().a;
                String smsCode = phoneSignInRequest.zza().b;
                String recaptchaToken = phoneSignInRequest.c;
                // The emptiness checks run after the values are read but before the uj is built.
                // For example, if zza().b is "", an exception is thrown before client.a is
                // reached. a() and c are not checked.
                Preconditions.checkNotEmpty(smsCode);
                Preconditions.checkNotEmpty(verificationId);
                // The first argument is null, and a() is passed again as the third argument
                // alongside its copy inside the uj.
                client.a(null, new uj(sessionInfo, verificationId, smsCode, recaptchaToken), phoneSignInRequest.a(), new mh(authCallbacksProxy16, qh.c));
                break;
            case 133:
                ld removeRequest = c3.a(parcel, ld.CREATOR);
                IBinder readStrongBinder30 = parcel.readStrongBinder();
                if (readStrongBinder30 == null) {
                    authCallbacksProxy17 = null;
                } else {
                    IInterface queryLocalInterface30 = readStrongBinder30.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface30 instanceof xh) {
                        authCallbacksProxy17 = (xh) queryLocalInterface30;
                    } else {
                        authCallbacksProxy17 = new vh(readStrongBinder30);
                    }
                }
                qh authServiceImpl30 = (qh) this;
                authServiceImpl30.a(removeRequest, authCallbacksProxy17);
                break;
            case 134:
                // Case 134 reads a zb request and builds a wj from it. As in case 132, field
                // values are extracted before the checks run.
                zb oAuthRequest = c3.a(parcel, zb.CREATOR);
                IBinder readStrongBinder31 = parcel.readStrongBinder();
                if (readStrongBinder31 == null) {
                    authCallbacksProxy18 = null;
                } else {
                    IInterface queryLocalInterface31 = readStrongBinder31.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface31 instanceof xh) {
                        authCallbacksProxy18 = (xh) queryLocalInterface31;
                    } else {
                        authCallbacksProxy18 = new vh(readStrongBinder31);
                    }
                }
                qh authServiceImpl31 = (qh) this;
                Preconditions.checkNotNull(oAuthRequest);
                Preconditions.checkNotNull(authCallbacksProxy18);
                tf client2 = authServiceImpl31.a;
                String redirectUrl = oAuthRequest.b;
                String providerId = oAuthRequest.zza().a;
                String accessToken = oAuthRequest.zza().b;
                // Only the two strings taken from zza() are checked. Field b goes into the wj
                // unchecked, and the call again passes null as its first argument.
                Preconditions.checkNotEmpty(accessToken);
                Preconditions.checkNotEmpty(providerId);
                client2.a(null, new wj(redirectUrl, providerId, accessToken), new mh(authCallbacksProxy18, qh.c));
                break;
            case 135:
                // Case 135 reads a vd request and builds an hk from three of its fields.
                vd customTokenRequest = c3.a(parcel, vd.CREATOR);
                IBinder readStrongBinder32 = parcel.readStrongBinder();
                if (readStrongBinder32 == null) {
                    authCallbacksProxy19 = null;
                } else {
                    IInterface queryLocalInterface32 = readStrongBinder32.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (queryLocalInterface32 instanceof xh) {
                        authCallbacksProxy19 = (xh) queryLocalInterface32;
                    } else {
                        authCallbacksProxy19 = new vh(readStrongBinder32);
                    }
                }
                qh authServiceImpl32 = (qh) this;
                Preconditions.checkNotNull(customTokenRequest);
                // The fields are read into locals in the order c, a, b, but hk receives them in
                // the order c, b, a. An edit must keep the variables in those constructor
                // positions and must not swap them.
                f.r.d.o.a emailModel = customTokenRequest.c;
                String idToken = customTokenRequest.a;
                String tenantId = customTokenRequest.b;
                // Fields a and b must be non-empty and field c must be non-null; otherwise an
                // exception is thrown before the hk is built.
                Preconditions.checkNotEmpty(idToken);
                Preconditions.checkNotEmpty(tenantId);
                Preconditions.checkNotNull(emailModel);
                authServiceImpl32.a.a(new hk(emailModel, tenantId, idToken), new mh(authCallbacksProxy19, qh.c));
                break;
        }
        // Reached only after a matched case finishes without throwing. Any Preconditions failure
        // or exception from a dispatched call skips both this write and the true return.
        parcel2.writeNoException();
        // Returning true tells the caller that the code matched a case. The default branch returns
        // false without reading parcel or writing parcel2.
        return true;
    }
}
