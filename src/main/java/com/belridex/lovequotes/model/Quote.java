package com.belridex.lovequotes.model;

import java.io.Serializable;

/**
 * Quote
 * model class
 */
public class Quote implements Serializable{

    private String quotation;
    private int id;
    private String author;
    /**
     * Holds "YES" or "NO" as read from the isInFavorite column; readers compare it
     * case-insensitively with "YES", so any other value counts as not favorite, and null makes
     * them throw.
     */
    private String favorite;

    /**
     * Argument order is id, quotation, favorite, author, matching the column order QuoteRepository
     * reads from its cursor.
     */
    public Quote(int id, String quotation, String favorite,String author, int heartIcon) {
        this.quotation = quotation;
        this.id = id;
        this.author = author;
        this.favorite = favorite;
    }

    /**
     * return quote author
     * @return author Name
     */
    public String getAuthor() {
        return author;
    }

    /**
     * sets the favorite status of the quote
     * @param isFavorite "YES" for favorite | "NO" for not in favorite
     */
    public void setFavorite(String isFavorite){
        this.favorite = isFavorite;
    }

    /**
     * return quote id
     * @return id
     */
    public int getId() {
        return id;
    }

    /**
     * get the quote
     * @return quote
     */
    public String getQuotation() {
        return quotation;
    }

    /**
     * return favorite quote status
     * @return "YES" if quote is in favorites else "NO"
     */
    public String getFavorite(){
        return this.favorite;
    }
}
