// Stand-in for JetpackMvvm's BaseVmVbActivity: builds the ViewModel and ViewBinding named by the
// subclass's type arguments, then calls initView and createObserver.
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mViewBind: VB

    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val types = typeArguments()
        val vbClass = toClass(types[1])
        val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java)
        mViewBind = try {
            inflate.invoke(null, layoutInflater) as VB
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        setContentView(mViewBind.root)
        mViewModel = ViewModelProvider(this)[toClass(types[0]) as Class<VM>]
        initView(savedInstanceState)
        createObserver()
    }

    private fun typeArguments(): Array<Type> {
        var cls: Class<*>? = javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType && type.rawType == BaseVmVbActivity::class.java) {
                return type.actualTypeArguments
            }
            cls = cls.superclass
        }
        throw IllegalStateException("${javaClass.name} does not name BaseVmVbActivity's type arguments")
    }

    private fun toClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        else -> throw IllegalStateException("Cannot resolve type argument $type of ${javaClass.name}")
    }
}
