package fensavik

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * 数据库实体类
 */
@Parcelize //自动生成Parcelable相关代码
@Entity(tableName = "tab_jtyh_fensavik")
data class FensaVikEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    var name: String? = null,              //文件名
    val content: String? = null,           //文件内容
    val path: String? = null,              //文件路径
    val fileSize: String? = null,          //文件大小
    val time: String? = null,              //时间
    val resType: Int? = 0,                 //资源类型
    val fileType: Int? = 0,                //文件类型
    val videoJsonResult: String? = null,   //视频json
    val imagesJsonResult: String? = null,  //图片json
    var selected: Boolean? = false,        //是否显示选中状态
    var checked: Boolean? = false          //true选中，false未选中
) : Parcelable
