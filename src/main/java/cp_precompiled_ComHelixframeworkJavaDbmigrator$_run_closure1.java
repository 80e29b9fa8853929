import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.UncheckedException;

public final class cp_precompiled_ComHelixframeworkJavaDbmigrator$_run_closure1 extends Closure implements GeneratedClosure {
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;
    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != cp_precompiled_ComHelixframeworkJavaDbmigrator$_run_closure1.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }
    
    public cp_precompiled_ComHelixframeworkJavaDbmigrator$_run_closure1(Object _outerInstance, Object _thisObject) {
        
        super(_outerInstance, _thisObject);
        $getCallSiteArray();
    }
    
    public Object doCall(Object it) {
        try {
            CallSite[] sites = $getCallSiteArray();
            sites[0].callCurrent(this, "com.helixframework.java-app", 17);
            sites[1].callCurrent(this, "com.helixframework.test-integration", 18);
            return sites[2].callCurrent(this, "com.avast.gradle.docker-compose", 19);
        } catch (Throwable t) {
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }
    
    @Generated
    public Object doCall() {
        $getCallSiteArray();
        return doCall(null);
    }
    
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "id";
        names[1] = "id";
        names[2] = "id";
    }
    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[3];
        $createCallSiteArray_1(names);
        return new CallSiteArray(cp_precompiled_ComHelixframeworkJavaDbmigrator$_run_closure1.class, names);
    }
    private static ClassInfo $staticClassInfo;

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        SoftReference ref;
        if ($callSiteArray == null) {
            array = $createCallSiteArray();
            ref = new SoftReference(array);
            $callSiteArray = ref;
        } else {
            ref = $callSiteArray;
            array = (CallSiteArray) ref.get();
            if (array == null) {
                array = $createCallSiteArray();
                ref = new SoftReference(array);
                $callSiteArray = ref;
            }
        }
        return array.array;
    }
}
