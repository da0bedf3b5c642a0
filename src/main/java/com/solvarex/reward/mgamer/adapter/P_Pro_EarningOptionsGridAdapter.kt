/*
 * Binds a list of home earning options to grid rows. Each row is either one full-width image or a
 * content card with icon, title, subtitle, note, label and colours. Image URLs containing or
 * ending in ".json" go to a Lottie view through CommonMethodsUtils.loadLottieFromUrl. Other URLs
 * load through Glide, whose listener hides that row's progress bar once the image is ready. Rows
 * whose today-task flag is "0" show a lock overlay; a tap on it builds a tooltip balloon, keeps it
 * in the shared balloon field and shows it below the lock. Taps on a whole row go to the
 * ClickListener with the holder's layout position.
 */
package com.solvarex.reward.mgamer.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solvarex.reward.mgamer.R
import com.solvarex.reward.mgamer.async.models.P_HomeDataListItem
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.OnBalloonClickListener
import kotlin.math.roundToInt

/**
 * items is read directly by adapter position. The single animation instance is started on every
 * visible label.
 */
open class P_Pro_EarningOptionsGridAdapter(
    private val activity: AppCompatActivity,
    private val animation: Animation,
    private val items: List<P_HomeDataListItem>,
    private val clickListener: ClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Loaded once per adapter and reused as the typeface of every lock balloon.
     */
    private val typeface = ResourcesCompat.getFont(activity, R.font.noto_medium)
    /**
     * Holds the balloon built by the latest lock tap in any row. Each tap replaces it, and every
     * balloon's click handler dismisses whatever this field holds at that moment.
     */
    lateinit var balloon: Balloon

    /**
     * Called from SavedHolder.onClick with the holder's layoutPosition and the tapped view.
     */
    interface ClickListener {
        fun onItemClick(position: Int, v: View)
    }

    /**
     * Every row uses one layout whatever the viewType. Passing the parent with attachToRoot false
     * applies its layout params without adding the view; RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.pro_item_earning_options, parent, false)
        return SavedHolder(itemView)
    }

    /**
     * The whole bind sits in one try, so an exception at any step leaves the remaining steps of
     * that row unbound and only prints the stack trace.
     */
    override fun onBindViewHolder(viewHolder1: ViewHolder, position: Int) {
        try {
            // The cast holds because onCreateViewHolder only creates SavedHolder.
            val viewHolder = viewHolder1 as SavedHolder
            // A non-empty full image wins over all other fields. Both cards are toggled on each
            // bind, so a recycled holder switches cleanly between the two row kinds.
            if (!CommonMethodsUtils.isEmpty(items[position].getFullImage())) {
                viewHolder.cardFullImage.visibility = View.VISIBLE
                viewHolder.cardContent.visibility = View.GONE
                // This test uses contains where the icon test below uses endsWith. A URL such as
                // a.json?v=2 therefore goes to Lottie here, but as an icon it would go to Glide.
                if (items[position].getFullImage().contains(".json")) {
                    viewHolder.ivIconFullImage.visibility = View.GONE
                    viewHolder.ivLottieFullImage.visibility = View.VISIBLE
                    CommonMethodsUtils.loadLottieFromUrl(
                        viewHolder.ivLottieFullImage,
                        items[position].getFullImage()
                    )
                    // Lottie rows loop forever and get no load callback here, so their progress
                    // bar is hidden at once instead of on load.
                    viewHolder.ivLottieFullImage.repeatCount = LottieDrawable.INFINITE
                    viewHolder.progressBarFullImage.visibility = View.GONE
                } else {
                    viewHolder.ivIconFullImage.visibility = View.VISIBLE
                    viewHolder.ivLottieFullImage.visibility = View.GONE
                    // Glide.with(activity) ties the request to the activity's lifecycle. The
                    // listener only hides the progress bar.
                    Glide.with(activity)
                        .load(items[position].getFullImage()).addListener(
                        object : RequestListener<Drawable?> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                viewHolder.progressBarFullImage.visibility = View.GONE
                                // Returning false lets Glide set the drawable on the target
                                // itself.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false leaves failure handling to Glide. The progress
                                // bar is not touched, so it stays visible.
                                return false
                            }
                        }
                    ).into(viewHolder.ivIconFullImage)
                }
            } else {
                viewHolder.cardFullImage.visibility = View.GONE
                viewHolder.cardContent.visibility = View.VISIBLE
                // The else below belongs to the inner if. An empty icon therefore skips both the
                // Lottie and the Glide path and leaves both icon views as the last bind set them.
                if (!CommonMethodsUtils.isEmpty(items[position].getIcon())) if (items[position].getIcon()
                        .endsWith(".json")
                ) {
                    // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                    viewHolder.ivIcon.visibility = View.INVISIBLE
                    viewHolder.ivLottie.visibility = View.VISIBLE
                    CommonMethodsUtils.loadLottieFromUrl(viewHolder.ivLottie, items[position].getIcon())
                    viewHolder.ivLottie.repeatCount = LottieDrawable.INFINITE
                    viewHolder.progressBar.visibility = View.GONE
                } else {
                    viewHolder.ivIcon.visibility = View.VISIBLE
                    viewHolder.ivLottie.visibility = View.INVISIBLE
                    // The icon is decoded as a bitmap resized to R.dimen.dim_56 pixels in both
                    // dimensions before it is set on ivIcon.
                    Glide.with(activity)
                        .asBitmap().load(items[position].getIcon())
                        .override(
                            activity.resources.getDimensionPixelSize(R.dimen.dim_56),
                            activity.resources.getDimensionPixelSize(R.dimen.dim_56)
                        ).addListener(
                            object : RequestListener<Bitmap?> {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    model: Any,
                                    target: Target<Bitmap?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    viewHolder.progressBar.visibility = View.GONE
                                    return false
                                }

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }
                            }
                        ).into(viewHolder.ivIcon)
                }
                viewHolder.lblTitle.text = items[position].getTitle()
                viewHolder.lblSubTitle.text = items[position].getSubTitle()
                viewHolder.tvNote.text = items[position].getNote()
                // A visible label starts the shared animation and a hidden one clears it, so a
                // recycled row does not keep an animation on a label it hides.
                if (!CommonMethodsUtils.isEmpty(items[position].getLabel())) {
                    viewHolder.tvLabel.text = items[position].getLabel()
                    viewHolder.tvLabel.visibility = View.VISIBLE
                    viewHolder.tvLabel.startAnimation(animation)
                } else {
                    viewHolder.tvLabel.visibility = View.INVISIBLE
                    viewHolder.tvLabel.clearAnimation()
                }
                // getIconBGColor is parsed here before its emptiness check further down; an empty
                // or malformed value is skipped, so the rest of this row is still bound.
                try {
                    viewHolder.cardContent.setCardBackgroundColor(Color.parseColor(items[position].getIconBGColor()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // rectangle_white is tinted with SRC_IN, which keeps the drawable's shape and
                // replaces its colour; #1E88E5, for example, gives a blue rectangle. A malformed
                // value makes Color.parseColor throw IllegalArgumentException, which the outer
                // catch handles, so the lock and detail steps of that row are skipped.
                if (!CommonMethodsUtils.isEmpty(items[position].getBgColor())) {
                    val unwrappedDrawable = ContextCompat.getDrawable(
                        activity,
                        R.drawable.rectangle_white
                    )
                    unwrappedDrawable!!.colorFilter = PorterDuffColorFilter(
                        Color.parseColor(items[position].getBgColor()),
                        PorterDuff.Mode.SRC_IN
                    )
                    viewHolder.layoutContent.background = unwrappedDrawable
                }
                // Only the exact string "0" locks the row. An empty value, "1" or any other value
                // hides the lock.
                if (!CommonMethodsUtils.isEmpty(items[position].getIsTodayTaskCompleted()) && items[position].getIsTodayTaskCompleted() == "0") {
                    viewHolder.layoutLock.visibility = View.VISIBLE
                    // The listener captures the bind-time position, so its message reads the item
                    // that was bound at that index.
                    viewHolder.layoutLock.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            try {
                                val builder: Balloon.Builder = Balloon.Builder(activity)
                                // 10 dp is converted with the system display metrics, not the
                                // activity's, and then rounded. At density 2.75 that is 27.5,
                                // which rounds to 28 px.
                                builder.arrowSize =
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        10f,
                                        Resources.getSystem().displayMetrics
                                    ).roundToInt()
                                builder.arrowOrientation = ArrowOrientation.TOP
                                builder.arrowPosition = 0.5f
                                // With ALIGN_ANCHOR, the position 0.5 is measured against the
                                // anchor, which aims the arrow at the lock view's centre.
                                builder.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                                builder.width = BalloonSizeSpec.WRAP
                                builder.height = BalloonSizeSpec.WRAP
                                builder.textSize = 15f


                                // 4 dp as a float pixel value, for example 8f at density 2.
                                builder.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
                                builder.alpha = 0.9f
                                builder.textTypefaceObject = typeface
                                // taskCount and the title are joined into HTML, and textIsHtml
                                // below makes the font tags render. For taskCount 3 and title
                                // Quiz, the text reads "Complete 3 Offers to UNLOCK Quiz", with "3
                                // Offers" and UNLOCK in #FFCC66.
                                val msg =
                                    "Complete <font color='#FFCC66'>" + items[position].taskCount + " Offers </font> to <font color='#FFCC66'>UNLOCK</font> " + items[position].getTitle()
                                builder.text = msg
                                builder.textColor = ContextCompat.getColor(
                                    activity,
                                    R.color.white
                                )
                                builder.textIsHtml = true
                                builder.backgroundColor = ContextCompat.getColor(
                                    activity,
                                    R.color.black_transparent
                                )
                                // Dismisses the balloon field, which is the balloon from the
                                // latest lock tap in any row.
                                builder.onBalloonClickListener = object : OnBalloonClickListener {
                                    override fun onBalloonClick(view: View) {
                                        balloon.dismiss()
                                    }
                                }
                                builder.balloonAnimation = BalloonAnimation.FADE


                                if (builder.balloonAnimation === BalloonAnimation.CIRCULAR) {
                                    builder.isFocusable = false
                                }
                                // With the activity as lifecycle owner, the balloon library
                                // dismisses the balloon when the activity is destroyed.
                                builder.lifecycleOwner = activity
                                balloon = builder.build()
                                // Shown under the lock view v with no x or y offset. A failure
                                // while building or showing only prints the stack trace.
                                balloon.showAlignBottom(v, 0, 0)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                } else {
                    viewHolder.layoutLock.visibility = View.GONE
                }

                // This call has no try of its own. An empty or malformed icon colour jumps to the
                // outer catch, so the layoutIcon tint below is skipped.
                viewHolder.layoutViewDetails.setBackgroundColor(Color.parseColor(items[position].getIconBGColor()))
                // Tints a fresh rectangle_white with the icon colour, in the same way as the
                // content background above.
                if (!CommonMethodsUtils.isEmpty(items[position].getIconBGColor())) {
                    val unwrappedDrawable = ContextCompat.getDrawable(
                        activity,
                        R.drawable.rectangle_white
                    )
                    unwrappedDrawable!!.colorFilter = PorterDuffColorFilter(
                        Color.parseColor(items[position].getIconBGColor()),
                        PorterDuff.Mode.SRC_IN
                    )
                    viewHolder.layoutIcon.background = unwrappedDrawable
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // The count comes from the list given at construction, and the adapter itself never
        // changes that list.
        return items.size
    }

    /**
     * Declared inner so that onClick can reach the adapter's clickListener.
     */
    open inner class SavedHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Every lookup ends in !!, so a layout missing any of these IDs makes holder creation
         * throw NullPointerException.
         */
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)!!
        val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)!!
        val ivLottie: LottieAnimationView = itemView.findViewById(R.id.ivLottie)!!
        val layoutViewDetails: LinearLayout = itemView.findViewById(R.id.layoutViewDetails)!!
        val lblTitle: TextView = itemView.findViewById(R.id.lblTitle)!!
        val lblSubTitle: TextView = itemView.findViewById(R.id.lblSubTitle)!!
        val tvNote: TextView = itemView.findViewById(R.id.tvNote)!!
        val layoutLock: LinearLayout = itemView.findViewById(R.id.layoutLock)!!
        val tvLabel: TextView = itemView.findViewById(R.id.tvLabel)!!
        val cardContent: CardView = itemView.findViewById(R.id.cardContent)!!
        val layoutContent: LinearLayout = itemView.findViewById(R.id.layoutContent)!!
        val layoutIcon: RelativeLayout = itemView.findViewById(R.id.layoutIcon)!!
        val ivIconFullImage: ImageView = itemView.findViewById(R.id.ivIconFullImage)!!
        val ivLottieFullImage: LottieAnimationView = itemView.findViewById(R.id.ivLottieFullImage)!!
        val progressBarFullImage: ProgressBar = itemView.findViewById(R.id.progressBarFullImage)!!
        val cardFullImage: CardView = itemView.findViewById(R.id.cardFullImage)!!

        init {
            // Registers the holder itself, so a tap anywhere on the row that no child consumes
            // reaches onClick.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // layoutPosition is the row's place as currently displayed. The report matches what
            // the user tapped, even while adapter updates are still pending.
            clickListener.onItemClick(layoutPosition, v)
        }
    }
}
