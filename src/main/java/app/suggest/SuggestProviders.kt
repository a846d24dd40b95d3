/*
 * Holds one lazily created instance of each suggestion provider. By default, by lazy is
 * synchronized, so concurrent first reads share one instance.
 */
package app.suggest

object SuggestProviders {
    val baiduProvider: SuggestProvider by lazy { BaiduSuggestProvider() }
    val bingProvider: SuggestProvider by lazy { BingSuggestProvider() }
    val taobaoProvider: SuggestProvider by lazy { TaobaoSuggestProvider() }
    val googleProvider: SuggestProvider by lazy { GoogleSuggestProvider() }
    val so360Provider: SuggestProvider by lazy { So360SuggestProvider() }
}
