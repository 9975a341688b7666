/*
 * Shows an AI chat as a RecyclerView list in which every row is one inflated layout holding seven
 * sections (intro, menu and five option screens). For each row, convert reads the AIChatEvent
 * status and calls one render method, which makes its own section visible, hides the other six and
 * attaches click listeners. Those listeners forward every tap to the single OnAIChatClickListener
 * passed in at construction, so the adapter does not act on the taps itself. The event list is
 * held by reference and read on each bind, and the option 2 and option 4 listeners read the event
 * again at click time.
 */
package cn.ixtelix.miaohong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.model.bean.ArticleBean;
import cn.ixtelix.miaohong.model.bean.ThemeBean;
import cn.ixtelix.miaohong.model.event.AIChatEvent;
import cn.ixtelix.miaohong.util.ImageLoaderUtil;

import java.util.List;

/**
 * One item layout serves every status; rows differ only in which section is visible, so
 * getItemViewType is not overridden.
 */
public class AIChatAdapter extends RecyclerView.Adapter<AIChatAdapter.MyViewHolder> {
    protected Context mContext;
    /**
     * Public and held by reference, not copied; changes made through it show up only after the
     * caller notifies the adapter.
     */
    public List<AIChatEvent> mDatas;


    /**
     * Receives every click from every row; it is called without a null check, so a null listener
     * fails on the first tap.
     */
    private OnAIChatClickListener mListener;
    /**
     * The single row layout; it must contain every id that MyViewHolder binds.
     */
    private int mLayout = R.layout.item_ai_chat;
    protected LayoutInflater mInflater;


    /**
     * Takes the list and listener as given; datas must be non-null because getItemCount calls size
     * on it.
     */
    public AIChatAdapter(Context context, List<AIChatEvent> datas, OnAIChatClickListener listener) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
        this.mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself and the
        // parent's layout params still apply.
        View root = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        MyViewHolder holder = new MyViewHolder(root);
        return holder;
    }

    /**
     * Gives the holder's current adapter position, which RecyclerView reports as NO_POSITION (-1)
     * while the holder is not bound to an item.
     */
    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The position comes from RecyclerView and indexes straight into mDatas, so the list must
        // not change size without notifying the adapter.
        convert(holder, mDatas.get(position), position);

    }


    /**
     * Chooses the render method from the event's status; for example an event with
     * STATUS_AI_OPTION2 goes to renderOption2 together with the event, since only options 2 and 4
     * read data from it.
     */
    public void convert(MyViewHolder holder, AIChatEvent itemBean, int position) {
        int status = itemBean.getStatus();
        // A status matching no case leaves the holder untouched, so a recycled row keeps the
        // section and listeners its earlier binding set.
        switch (status) {
            case AIChatEvent.STATUS_AI_INTRODUCTION:
                renderAIIntro(holder);
                break;
            case AIChatEvent.STATUS_AI_MENU:
                renderAIMenu(holder);
                break;
            case AIChatEvent.STATUS_AI_OPTION1:
                renderOption1(holder);
                break;
            case AIChatEvent.STATUS_AI_OPTION2:
                renderOption2(holder, itemBean);
                break;
            case AIChatEvent.STATUS_AI_OPTION3:
                renderOption3(holder);
                break;
            case AIChatEvent.STATUS_AI_OPTION4:
                renderOption4(holder, itemBean);
                break;
            case AIChatEvent.STATUS_AI_OPTION5:
                renderOption5(holder);
                break;
        }
    }

    /**
     * Like every render method, it sets all seven sections explicitly because holders are reused
     * and may still show another status's section.
     */
    private void renderOption5(MyViewHolder holder) {
        holder.mViewIntro.setVisibility(View.GONE);
        holder.mViewMenu.setVisibility(View.GONE);
        holder.mViewOption1.setVisibility(View.GONE);
        holder.mViewOption2.setVisibility(View.GONE);
        holder.mViewOption3.setVisibility(View.GONE);
        holder.mViewOption4.setVisibility(View.GONE);
        holder.mViewOption5.setVisibility(View.VISIBLE);

        ImageLoaderUtil.loadRound(mContext, R.mipmap.card_option5, holder.mIvOption5, 5);
        // Setting a listener replaces the one a previous binding attached, so a recycled row never
        // fires the old action.
        holder.mCardOption5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOption5Card();
            }
        });
        holder.mBtnOption5Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBackClick();
            }
        });
    }

    /**
     * Shows the option 4 section; the card and its title appear only when the event carries a
     * theme.
     */
    private void renderOption4(MyViewHolder holder, AIChatEvent item) {
        holder.mViewIntro.setVisibility(View.GONE);
        holder.mViewMenu.setVisibility(View.GONE);
        holder.mViewOption1.setVisibility(View.GONE);
        holder.mViewOption2.setVisibility(View.GONE);
        holder.mViewOption3.setVisibility(View.GONE);
        holder.mViewOption4.setVisibility(View.VISIBLE);
        holder.mViewOption5.setVisibility(View.GONE);

        ImageLoaderUtil.loadRound(mContext, R.mipmap.card_option4, holder.mIvOption4, 5);
        // With no theme the card is hidden, but its earlier click listener stays attached to the
        // hidden view.
        if (item.getTheme() == null) {
            holder.mCardOption4.setVisibility(View.GONE);
        } else {
            holder.mCardOption4.setVisibility(View.VISIBLE);
            holder.mTvOption4Title.setText(item.getTheme().getTitle());
            holder.mCardOption4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls getTheme again at tap time, so it passes whatever theme the event
                    // holds then, not the one seen when the row was bound.
                    mListener.onOption4Card(item.getTheme());
                }
            });
        }
        holder.mBtnOption4Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBackClick();
            }
        });
    }

    /**
     * Shows the option 3 section with its fixed picture and wires the card and back button; it
     * reads no event data.
     */
    private void renderOption3(MyViewHolder holder) {
        holder.mViewIntro.setVisibility(View.GONE);
        holder.mViewMenu.setVisibility(View.GONE);
        holder.mViewOption1.setVisibility(View.GONE);
        holder.mViewOption2.setVisibility(View.GONE);
        holder.mViewOption3.setVisibility(View.VISIBLE);
        holder.mViewOption4.setVisibility(View.GONE);
        holder.mViewOption5.setVisibility(View.GONE);

        ImageLoaderUtil.loadRound(mContext, R.mipmap.card_option3, holder.mIvOption3, 5);
        holder.mCardOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOption3Card();
            }
        });
        holder.mBtnOption3Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBackClick();
            }
        });
    }

    /**
     * Shows the option 2 section and turns the first two articles of the event into underlined
     * links.
     */
    private void renderOption2(MyViewHolder holder, AIChatEvent bean) {
        holder.mViewIntro.setVisibility(View.GONE);
        holder.mViewMenu.setVisibility(View.GONE);
        holder.mViewOption1.setVisibility(View.GONE);
        holder.mViewOption2.setVisibility(View.VISIBLE);
        holder.mViewOption3.setVisibility(View.GONE);
        holder.mViewOption4.setVisibility(View.GONE);
        holder.mViewOption5.setVisibility(View.GONE);

        holder.mBtnOption2Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBackClick();
            }
        });
        // Two article links are shown only when at least two articles exist
        if (bean.getArticleList() == null || bean.getArticleList().size() < 2) {
            // Removing listeners and text matters for recycled rows, which would otherwise keep
            // links to another event's articles.
            holder.mTvOption2Q1.setOnClickListener(null);
            holder.mTvOptions2Q2.setOnClickListener(null);
            holder.mTvOption2Q1.setText("");
            holder.mTvOptions2Q2.setText("");
            return;
        }
        // Appends ">>" and wraps the text in underline tags; a description "Sleep tips" becomes
        // "<u>Sleep tips>></u>", which Html.fromHtml shows as the underlined "Sleep tips>>". The
        // cast assumes every list entry is an ArticleBean.
        String title = String.format("<u>%s%s</u>", ((ArticleBean) bean.getArticleList().get(0)).getDescription(), ">>");
        holder.mTvOption2Q1.setText(Html.fromHtml(title));
        holder.mTvOption2Q1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list again at tap time, so the URL comes from whatever entry 0 holds
                // then.
                mListener.toH5Article(((ArticleBean) bean.getArticleList().get(0)).getUrl());
            }
        });
        // Same markup for the second article, which the size check above guarantees exists at bind
        // time.
        String title2 = String.format("<u>%s%s</u>", ((ArticleBean) bean.getArticleList().get(1)).getDescription(), ">>");
        holder.mTvOptions2Q2.setText(Html.fromHtml(title2));
        holder.mTvOptions2Q2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.toH5Article(((ArticleBean) bean.getArticleList().get(1)).getUrl());
            }
        });
    }

    /**
     * Shows the option 1 section with its fixed picture and wires the card and back button; it
     * reads no event data.
     */
    private void renderOption1(MyViewHolder holder) {
        holder.mViewIntro.setVisibility(View.GONE);
        holder.mViewMenu.setVisibility(View.GONE);
        holder.mViewOption1.setVisibility(View.VISIBLE);
        holder.mViewOption2.setVisibility(View.GONE);
        holder.mViewOption3.setVisibility(View.GONE);
        holder.mViewOption4.setVisibility(View.GONE);
        holder.mViewOption5.setVisibility(View.GONE);

        ImageLoaderUtil.loadRound(mContext, R.mipmap.card_option1, holder.mIvOption1, 5);
        holder.mCardOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOption1Card();
            }
        });
        holder.mBtnOption1Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBackClick();
            }
        });
    }

    /**
     * Shows the menu, whose five buttons map in order to onOption1 through onOption5, plus a back
     * button.
     */
    private void renderAIMenu(MyViewHolder holder) {
        holder.mViewIntro.setVisibility(View.GONE);
        holder.mViewMenu.setVisibility(View.VISIBLE);
        holder.mViewOption1.setVisibility(View.GONE);
        holder.mViewOption2.setVisibility(View.GONE);
        holder.mViewOption3.setVisibility(View.GONE);
        holder.mViewOption4.setVisibility(View.GONE);
        holder.mViewOption5.setVisibility(View.GONE);

        holder.mBtnOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOption1();
            }
        });
        holder.mBtnOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOption2();
            }
        });
        holder.mBtnOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOption3();
            }
        });
        holder.mBtnOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOption4();
            }
        });

        holder.mBtnOption5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOption5();
            }
        });

        holder.mBtnMenuBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBackClick();
            }
        });
    }

    /**
     * Shows the intro section; confirming calls onAIIntroConfirm and the back arrow calls the
     * shared onBackClick.
     */
    private void renderAIIntro(MyViewHolder holder) {
        holder.mViewIntro.setVisibility(View.VISIBLE);
        holder.mViewMenu.setVisibility(View.GONE);
        holder.mViewOption1.setVisibility(View.GONE);
        holder.mViewOption2.setVisibility(View.GONE);
        holder.mViewOption3.setVisibility(View.GONE);
        holder.mViewOption4.setVisibility(View.GONE);
        holder.mViewOption5.setVisibility(View.GONE);

        holder.mBtnIntroConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAIIntroConfirm();
            }
        });
        holder.mBtnIntroBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBackClick();
            }
        });
    }


    /**
     * Returns true for every view type.
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }


    /**
     * Counts mDatas on each call, so an item added to the list shows once the adapter is notified.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds all seven sections and their controls at once, because every status reuses this one
     * layout.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_intro)
        View mViewIntro;
        @BindView(R.id.view_menu)
        View mViewMenu;
        @BindView(R.id.view_option1)
        View mViewOption1;
        @BindView(R.id.view_option2)
        View mViewOption2;
        @BindView(R.id.view_option3)
        View mViewOption3;
        @BindView(R.id.view_option4)
        View mViewOption4;
        @BindView(R.id.view_option5)
        View mViewOption5;
        @BindView(R.id.btn_intro_confirm)
        TextView mBtnIntroConfirm;
        @BindView(R.id.iv_intro_back)
        View mBtnIntroBack;
        @BindView(R.id.btn_menu1)
        TextView mBtnOption1;
        @BindView(R.id.btn_menu2)
        TextView mBtnOption2;
        @BindView(R.id.btn_menu3)
        TextView mBtnOption3;
        @BindView(R.id.btn_menu4)
        TextView mBtnOption4;
        @BindView(R.id.btn_menu5)
        TextView mBtnOption5;
        @BindView(R.id.iv_menu_back)
        View mBtnMenuBack;
        @BindView(R.id.iv_option1)
        ImageView mIvOption1;
        @BindView(R.id.card_option1)
        View mCardOption1;
        @BindView(R.id.iv_option1_back)
        View mBtnOption1Back;
        @BindView(R.id.tv_option2_q1)
        TextView mTvOption2Q1;
        @BindView(R.id.tv_option2_q2)
        TextView mTvOptions2Q2;
        @BindView(R.id.iv_option2_back)
        View mBtnOption2Back;
        @BindView(R.id.iv_option3)
        ImageView mIvOption3;
        @BindView(R.id.card_option3)
        View mCardOption3;
        @BindView(R.id.iv_option3_back)
        View mBtnOption3Back;
        @BindView(R.id.iv_option4)
        ImageView mIvOption4;
        @BindView(R.id.card_option4)
        View mCardOption4;
        @BindView(R.id.tv_option4_title)
        TextView mTvOption4Title;
        @BindView(R.id.iv_option4_back)
        View mBtnOption4Back;
        @BindView(R.id.iv_option5)
        ImageView mIvOption5;
        @BindView(R.id.card_option5)
        View mCardOption5;
        @BindView(R.id.iv_option5_back)
        View mBtnOption5Back;

        /**
         * Binds every annotated field at construction, so each one is set before onBindViewHolder
         * runs.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for every tap the adapter handles; each back arrow in every section goes to
     * onBackClick.
     */
    public interface OnAIChatClickListener {
        void onAIIntroConfirm();

        void onOption1();

        void onOption2();

        void onOption3();

        void onOption4();

        void onOption5();

        void onOption1Card();

        void onOption3Card();

        void onOption4Card(ThemeBean theme);

        void onOption5Card();

        void toH5Article(String url);

        void onBackClick();
    }
}
