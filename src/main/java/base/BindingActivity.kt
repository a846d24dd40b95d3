/*
 * Inflates the view binding named by the subclass's type argument, makes its root the content
 * view, then runs initService, initView and initData in that order.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * An activity whose content is the view binding named by its type argument.
 */
abstract class BindingActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    val compatActionBar: ActionBar?
        get() = supportActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works only when the concrete activity extends BindingActivity directly with a concrete
        // binding type; otherwise the cast to ParameterizedType fails.
        @Suppress("UNCHECKED_CAST")
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // Calls the binding class's static inflate(LayoutInflater), so binding is set before any
        // init method reads it.
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        initService()
        initView()
        initData()
    }

    abstract fun initService()

    abstract fun initView()

    open fun initData() {}

    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }
}
