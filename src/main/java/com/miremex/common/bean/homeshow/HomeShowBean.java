/*
 * One home module: a title, a kind string, and a list for each supported kind. Setting the kind
 * also sets the view type when the string matches a known kind. Lists that were never set stay
 * null.
 */
package com.miremex.common.bean.homeshow;

import com.miremex.common.bean.Special.Special;
import com.miremex.library.model.PromotionModel;

import java.util.List;

/** A module of the home page (name from ModelType) with its title and the list of its kind. */
public class HomeShowBean extends BaseHomeBean {
    private String title;
    private List<PromotionModel> promotionList;
    private List<MainMenuModel> mainMenuList;
    private List<NewestOrderBean> newestOrderList;
    private List<Special> specialList;
    private List<BrandExclusiveBean> brandExclusiveBeanlist;

    /** Kinds of home modules, with the view type each is shown with. */
    public enum ModelType {
        /**
         * The view types used here are 1, 2, 4, 5 and 6.
         */
        PromotionData(1), MainMenuData(2), NewestOrderData(4), SpecialData(5), BrandExclusiveData(6);

        public final int viewType;

        ModelType(int viewType) {
            this.viewType = viewType;
        }
    }

    private String modelType;

    public String getModelType() { return modelType; }

    /** Also takes the view type of a known module kind. */
    public void setModelType(String modelType) {
        this.modelType = modelType;
        // Matching is by exact, case-sensitive enum name. For example, "SpecialData" sets view
        // type 5, while "specialdata" or null match nothing and leave the view type as it was (0
        // for a new instance).
        for (ModelType t : ModelType.values()) {
            if (t.name().equals(modelType)) {
                setViewType(t.viewType);
            }
        }
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<PromotionModel> getPromotionList() { return promotionList; }
    public void setPromotionList(List<PromotionModel> promotionList) { this.promotionList = promotionList; }
    public List<MainMenuModel> getMainMenuList() { return mainMenuList; }
    public void setMainMenuList(List<MainMenuModel> mainMenuList) { this.mainMenuList = mainMenuList; }
    public List<NewestOrderBean> getNewestOrderList() { return newestOrderList; }
    public void setNewestOrderList(List<NewestOrderBean> newestOrderList) { this.newestOrderList = newestOrderList; }
    public List<Special> getSpecialList() { return specialList; }
    public void setSpecialList(List<Special> specialList) { this.specialList = specialList; }
    public List<BrandExclusiveBean> getBrandExclusiveBeanlist() { return brandExclusiveBeanlist; }
    public void setBrandExclusiveBeanlist(List<BrandExclusiveBean> brandExclusiveBeanlist) {
        this.brandExclusiveBeanlist = brandExclusiveBeanlist;
    }
}
